package com.zenlerex.pdf.ui.home;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.canhub.cropper.CropImageView;
import com.zenlerex.pdf.ocr.CropActivity;
import com.zenlerex.pdf.ocr.SavedScansTest;
import com.zenlerex.pdf.translator.MainActivity;
import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Home tab's tiles as MainActivity shows them, into the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void openHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        shadowOf(main).clearNextStartedActivities();   // HomeFragment's permission request
    }

    @Before @After
    public void forgetProviderRoots() throws Exception {
        SavedScansTest.forgetProviderRoots();
    }

    @Test
    public void documentAndLanguageTilesOpenTheirScreensWithTheirExtras() throws Exception {
        String doc = "com.zenlerex.pdf.translator.SelectDocumentAcitivty";
        Object[][] tiles = {
                {R.id.llPdfTranslatorFree, doc, true, ""},
                {R.id.llQuickTranslatorFree, doc, true, "isQuickTranslate"},
                {R.id.llLanguageTranslatorFree, "com.azhar.translation.activities.MainActivity", true, ""},
                {R.id.llPdfTranslatorPremium, doc, false, ""},
                {R.id.llQuickTranslatorPremuim, doc, false, "isQuickTranslate"},
                {R.id.llScannedPDFPremium, doc, false, "isScannedTranslate"}};
        main.findViewById(R.id.tvPreemium).performClick();
        for (Object[] t : tiles) {
            main.findViewById((int) t[0]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(t[1], intent.getComponent().getClassName());
            assertEquals(t[2], intent.getBooleanExtra("isFree", !(boolean) t[2]));
            assertEquals(t[3].equals("isQuickTranslate"), intent.getBooleanExtra("isQuickTranslate", false));
            assertEquals(t[3].equals("isScannedTranslate"), intent.getBooleanExtra("isScannedTranslate", false));
            Activity screen = Robolectric.buildActivity(Class.forName((String) t[1]).asSubclass(Activity.class), intent).setup().get();
            assertEquals(Color.parseColor("#" + intent.getStringExtra("color")), screen.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void photoTileHandsThePickedImageToCrop() throws Exception {
        main.findViewById(R.id.llPhotoTranslatorFree).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File photo = new File(main.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            png(out, Color.RED);
        }
        Picked.path = photo.getPath();
        Robolectric.buildContentProvider(Picked.class).create("homepicked");
        shadowOf(main).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.parse("content://homepicked/1")));
        assertCropShows("Gallery", photo.getPath(), Color.RED);

        Robolectric.buildContentProvider(SavedScansTest.Picked.class).create("picked");
        for (String picked : new String[] {"nocursor", "nocolumn"}) {   // no file path: nothing to crop
            main.findViewById(R.id.llPhotoTranslatorFree).performClick();
            pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).clearNextStartedActivities();
            shadowOf(main).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + picked)));
            assertNull(picked, shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void cameraTileHandsTheCaptureWrittenThroughTheProviderToCropAfterARecreation() throws Exception {
        main.findViewById(R.id.llCamera).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
        try (OutputStream out = main.getContentResolver().openOutputStream(uri)) {   // as the camera app writes it
            png(out, Color.BLUE);
        }
        main = home.recreate().get();   // while the camera app is in front
        shadowOf(main).receiveResult(capture, RESULT_OK, null);
        File shot = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        assertCropShows("Camera", shot.getPath(), Color.BLUE);
    }

    private static void png(OutputStream out, int color) {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    private void assertCropShows(String from, String path, int color) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(from, intent.getStringExtra("DataFrom"));
        assertEquals(path, intent.getStringExtra("FilePath"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        assertEquals(Color.parseColor("#" + intent.getStringExtra("color")), crop.getWindow().getStatusBarColor());
        Bitmap shown = ((CropImageView) crop.findViewById(R.id.crop_imageView)).getCroppedImage();
        assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** The gallery's DATA column: the file the test wrote. */
    public static class Picked extends SavedScansTest.Picked {
        static String path;
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }
    }
}
