/*
 * Walks the app's start chain under Robolectric. After three seconds of main-looper time the
 * splash starts NotificationPermission; its skip leads to ConsentPermission, whose consent button
 * leads to MainActivity. The next helper checks each hop's started intent and builds the following
 * activity from it, so startToMain hands each test a home screen reached the way a user would. The
 * tests then check the greeting and premium toggle, the subscription tab, and the
 * notification-permission path.
 */
package com.zenlerex.pdf.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** The activity that {@code from} started, asserted to be {@code cls} and set up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next intent that from started; a different target fails the assertion, and a
        // null intent fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static MainActivity startToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by three seconds, so the splash's delayed start of the
        // next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        NotificationPermission notification = next(splash, NotificationPermission.class);
        notification.findViewById(R.id.tvSkip).performClick();
        ConsentPermission consent = next(notification, ConsentPermission.class);
        consent.findViewById(R.id.btnConsent).performClick();
        return next(consent, MainActivity.class);
    }

    @Test
    public void launcherLeadsToHomeWithGreetingAndPremiumTiles() {
        MainActivity main = startToMain();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Greeting from the current hour: before 12 morning, 12 to 15 afternoon, 16 onward
        // evening; for example, hour 15 gives Good Afternoon and hour 16 Good Evening.
        String greeting = hour < 12 ? "Good Morning" : hour < 16 ? "Good Afternoon" : "Good Evening";
        assertEquals(greeting, ((TextView) main.findViewById(R.id.tvTime)).getText().toString());

        View premium = main.findViewById(R.id.clPreemium);
        // The premium section starts hidden; tapping the premium label shows it and hides the free
        // section.
        assertEquals(View.GONE, premium.getVisibility());
        main.findViewById(R.id.tvPreemium).performClick();
        assertEquals(View.VISIBLE, premium.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.clFreemium).getVisibility());
    }

    @Test
    public void subscriptionTabShowsTheStoreScreen() {
        MainActivity main = startToMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_subscription);
        // Idles the looper so the navigation change is carried out before the views are queried.
        shadowOf(Looper.getMainLooper()).idle();
        // The home greeting is gone and the subscription buy button is present, so the home
        // content was replaced.
        assertNull(main.findViewById(R.id.tvTime));
        assertNotNull(main.findViewById(R.id.btn_buy_sub_1));
    }

    @Test
    public void acceptAsksForNotificationsThenOpensConsent() {
        NotificationPermission activity = Robolectric.buildActivity(NotificationPermission.class).setup().get();
        activity.findViewById(R.id.btnAccepted).performClick();
        // The permission request is recorded by the shadow, along with the system permission
        // activity it starts.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The grant is delivered by hand with request code 1, after which the screen must open
        // ConsentPermission.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        next(activity, ConsentPermission.class);
    }
}
