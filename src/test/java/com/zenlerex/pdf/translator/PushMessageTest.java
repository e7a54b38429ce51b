/*
 * Feeds messages straight into MyFirebaseMessagingService.onMessageReceived and watches two
 * outlets. One is a local broadcast on the PUSH_NOTIFICATION action, caught by a receiver that
 * setUp registers. The other is the shadow notification manager's tray. A notification message is
 * expected to be broadcast only. A data message while the app's process is marked cached should
 * reach the tray, with a picture when its image URL is served by a local HTTP server. A data
 * payload that is not JSON should produce nothing.
 */
package com.zenlerex.pdf.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;
    /**
     * The message extra of the last broadcast received; stays null when nothing is broadcast.
     */
    private String broadcast;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Local broadcasts are delivered through the main looper, so tests idle it before reading
        // the broadcast field.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast = intent.getStringExtra("message");
            }
        }, new IntentFilter(MyFirebaseMessagingService.PUSH_NOTIFICATION));
    }

    /**
     * Every notification posted to the shadow manager so far.
     */
    private List<Notification> tray() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Reports the app's own package in a cached-importance process, so any foreground check made
     * through ActivityManager finds the app in the background.
     */
    private void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        process.pkgList = new String[]{app.getPackageName()};
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void receive(String data) {
        // Puts the payload under the single data key of a data message.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", data).build());
    }

    /**
     * Builds the JSON data body; the test expects an empty image to yield a notification without a
     * picture.
     */
    private static String payload(String image) {
        return "{\"title\":\"Offer\",\"message\":\"Ten free pages\",\"is_background\":true,\"image\":\"" + image
                + "\",\"timestamp\":\"2024-05-01 10:00:00\",\"payload\":{}}";
    }

    @Test
    public void foregroundNotificationIsBroadcast() {
        // gcm.n.e set to 1 gives the message a notification part, whose body Hello is what the
        // broadcast must carry.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.body", "Hello").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", broadcast);
        // A foreground notification is broadcast only; nothing reaches the tray.
        assertTrue(tray().isEmpty());
    }

    @Test
    public void backgroundDataMessageGoesToTrayWithItsPicture() throws Exception {
        inBackground();
        receive(payload(""));
        // The empty-image message yields a notification with title, text and the default channel,
        // whose tap opens SplashActivity, but with no picture.
        Notification plain = tray().get(0);
        assertEquals("Offer", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten free pages", plain.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.default_notification_channel_id), plain.getChannelId());
        assertEquals(SplashActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE));

        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, read back through getAddress; the handler
        // serves the red PNG with its exact content length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/offer.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // The asserts below need the picture, so the image must be fetched inside receive,
            // before the server is stopped in finally.
            receive(payload("http://127.0.0.1:" + server.getAddress().getPort() + "/offer.png"));
        } finally {
            server.stop(0);
        }
        // The first plain notification plus the one for this message.
        assertEquals(2, tray().size());
        Bitmap shown = null;
        // Picks whichever notification carries a picture, whatever the tray order.
        for (Notification n : tray()) {
            if (n.extras.get(Notification.EXTRA_PICTURE) != null) shown = (Bitmap) n.extras.get(Notification.EXTRA_PICTURE);
        }
        // Sampling (20, 10), the centre of the 40 by 20 source, shows that the served red image
        // itself ended up in the notification.
        assertEquals(Color.RED, shown.getPixel(20, 10));
    }

    @Test
    public void payloadThatIsNotJsonPostsNothing() {
        inBackground();
        // The parse failure must not escape the service, and it must neither post nor broadcast.
        receive("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tray().isEmpty());
        assertNull(broadcast);
    }
}
