/*
 * Launches the splash activity under Robolectric, checks that its layout inflated and writes the
 * rendered window to a PNG. It then checks that generated resource ids resolve to their expected
 * package-qualified resource names.
 */
package com.zenlerex.pdf.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAndCommittedIdsNameTheApkResources() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist and are
        // laid out before the screenshot.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.numberbar1));
        saveScreenshot(splash.getWindow().getDecorView(), new File("target/screenshots/launcher.png"));

        Resources res = splash.getResources();
        // getResourceName returns package:type/entry, so each expected name is this prefix plus
        // type and entry; a mismatch means the R class and the packaged resources disagree.
        String pkg = "com.zenlerex.pdf.translator:";
        assertEquals(pkg + "layout/activity_splash", res.getResourceName(R.layout.activity_splash));
        assertEquals(pkg + "string/app_name", res.getResourceName(R.string.app_name));
        assertEquals(pkg + "anim/slide_in_right", res.getResourceName(R.anim.slide_in_right));
        assertEquals(pkg + "array/languageNamesGoogle", res.getResourceName(R.array.languageNamesGoogle));
        assertEquals(pkg + "id/btnConsent", res.getResourceName(R.id.btnConsent));
    }

    /** The README's start command: the launcher screen as it shows, drawn to a PNG. */
    static void saveScreenshot(View view, File file) throws Exception {
        // Sized from the view's laid-out width and height, so the view must already be measured; a
        // zero size would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/screenshots on first run; without it FileOutputStream would fail with
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
