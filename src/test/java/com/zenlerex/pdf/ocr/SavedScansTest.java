/*
 * Tests the OCR home screen MainActivityOne and RecentActivity's list of saved scans. Scans are
 * written straight into a temporary DATA_PATH as Images/N.png and Text/N.txt, and each image gets
 * a chosen modification year. Home shows the recent shortcut only while a saved image exists, and
 * it passes camera and gallery results to CropActivity. RecentActivity pairs each image with its
 * same-numbered text, opens it on tap and deletes both after a confirmed long press. Recreation
 * must close open dialogs without losing state.
 */
package com.zenlerex.pdf.ocr;

import static android.os.Looper.getMainLooper;
import static com.zenlerex.pdf.ocr.LanguageActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedScansTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        MainActivityOne.DATA_PATH = tmp.getRoot().getPath();
        // Cleared before each test, because the cached roots would still point into an earlier
        // test's temporary directories.
        forgetProviderRoots();
    }

    /** FileProvider caches its roots per process; each test has its own storage dirs. */
    public static void forgetProviderRoots() throws Exception {
        // The cache is the private static sCache map, reached by reflection, so this depends on
        // that field's name.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void homeShowsShortcutOnlyWithScansAndHandsImagesToCrop() throws Exception {
        ActivityController<MainActivityOne> home = openOcrHome();
        MainActivityOne a = home.get();
        View shortcut = a.findViewById(R.id.rl_recent_save);
        assertEquals(View.GONE, shortcut.getVisibility());
        saveScan(1, "one", 2021);
        // Pausing and resuming makes the screen check the saved scans again.
        home.pause().resume();
        assertEquals(View.VISIBLE, shortcut.getVisibility());
        shortcut.performClick();
        assertEquals(RecentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Deleting only the image hides the shortcut, even though Text/1.txt remains.
        file("Images/1.png").delete();
        home.pause().resume();
        assertEquals(View.GONE, shortcut.getVisibility());

        a.findViewById(R.id.rl_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera returns no data intent, so CropActivity must get its path from what home
        // prepared before the capture.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertCrop(shadowOf(a).getNextStartedActivity(), "Camera");

        a.findViewById(R.id.rl_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Robolectric.buildContentProvider(Picked.class).create("picked");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertCrop(crop, "Gallery");
        // FilePath is the path from the DATA column that Picked returns.
        assertEquals("/picked.png", crop.getStringExtra("FilePath"));
    }

    @Test
    public void homeSurvivesACancelledRequestARecreationAndPicksWithoutAPath() throws Exception {
        ActivityController<MainActivityOne> home = openOcrHome();
        // Empty arrays are what a cancelled permission request delivers; the screen must survive
        // it.
        home.get().onRequestPermissionsResult(1, new String[0], new int[0]);   // cancelled

        home.get().findViewById(R.id.rl_camera).performClick();
        Intent capture = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        MainActivityOne a = home.recreate().get();   // while the camera app is in front
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The recreated screen must still hand over the same file the camera was told to write
        // through EXTRA_OUTPUT.
        assertEquals(shot.getLastPathSegment(), new File(shadowOf(a).getNextStartedActivity().getStringExtra("FilePath")).getName());

        a.findViewById(R.id.rl_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Drops the queued gallery intent, so a null below can only mean the pick started nothing.
        shadowOf(a).clearNextStartedActivities();
        Robolectric.buildContentProvider(Picked.class).create("picked");
        // Each pick without a usable path must start no CropActivity.
        for (String picked : new String[] {"nocursor", "norow", "nocolumn"}) {
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + picked)));
            assertNull(picked, shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void recentOpensWithoutFoldersAndPairsEachImageWithItsOwnText() throws Exception {
        assertEquals(0, openRecent().getAdapter().getItemCount());   // nothing saved yet
        saveImage(1, 2021);
        // An image is listed even before any Text folder exists.
        assertEquals(1, openRecent().getAdapter().getItemCount());   // no Text folder yet
        saveScan(2, "two", 2022);   // 1.txt was never written
        RecyclerView rv = openRecent();
        tap(rv.findViewHolderForAdapterPosition(1).itemView, 0);
        // The stored "two" comes back with a trailing newline.
        assertEquals("two\n", shadowOf((Activity) rv.getContext()).getNextStartedActivity().getStringExtra("translatedtext"));
        tap(rv.findViewHolderForAdapterPosition(0).itemView, 0);
        // Scan 1 has no text file, so it opens with empty text.
        assertEquals("", shadowOf((Activity) rv.getContext()).getNextStartedActivity().getStringExtra("translatedtext"));

        // The long press hits row 0, scan 1, which is deleted even though it has no text file.
        answer(rv, R.id.layout_yes);
        assertFalse(file("Images/1.png").exists());
        assertTrue(file("Images/2.png").exists() && file("Text/2.txt").exists());
    }

    @Test
    public void tapOpensTheTappedScansOwnText() throws Exception {
        for (int n = 1; n <= 5; n++) saveImage(n, 2020 + n);
        // Texts are written in reverse order so that the file listing order differs from the
        // images; pairing must go by number, not by position.
        for (int n = 5; n >= 1; n--) saveText(n, "text " + n);   // listing orders differ
        RecyclerView rv = openRecent();
        for (int p = 0; p < 5; p++) {
            View row = rv.findViewHolderForAdapterPosition(p).itemView;
            String date = ((TextView) row.findViewById(R.id.tv_date_time)).getText().toString();
            tap(row, 0);
            Intent shown = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
            assertEquals(TranslateActivity.class.getName(), shown.getComponent().getClassName());
            // For example, "text 3\n" trims to "text 3", and substring(5) leaves "3".
            int n = Integer.parseInt(shown.getStringExtra("translatedtext").trim().substring(5));
            // The row's date comes from the image's modification time, so scan 3 must show "
            // 2023".
            assertTrue(date, date.contains(" " + (2020 + n)));
        }
    }

    @Test
    public void longPressDeletesScanAndTextOnlyOnYes() throws Exception {
        saveScan(1, "one", 2021);
        saveScan(2, "two", 2022);
        RecyclerView rv = openRecent();
        // No leaves both scans and their files in place.
        answer(rv, R.id.layout_no);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(file("Images/1.png").exists() && file("Text/1.txt").exists());

        answer(rv, R.id.layout_yes);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(file("Images/1.png").exists() || file("Text/1.txt").exists());
        assertTrue(file("Images/2.png").exists() && file("Text/2.txt").exists());
    }

    @Test
    public void deleteAlertClosesWhenTheScreenIsRecreatedAndAsksAgain() throws Exception {
        saveScan(1, "one", 2021);
        ActivityController<RecentActivity> recent = Robolectric.buildActivity(RecentActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // A 1000 ms hold is a long press, which opens the delete alert before the screen is
        // recreated.
        tap(((RecyclerView) recent.get().findViewById(R.id.rvSaveDocs)).findViewHolderForAdapterPosition(0).itemView, 1000);
        recent.recreate();
        shadowOf(getMainLooper()).idle();
        // Recreating dismisses the alert and deletes nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(file("Images/1.png").exists() && file("Text/1.txt").exists());

        // The view is fetched again from the new activity instance.
        RecyclerView rv = recent.get().findViewById(R.id.rvSaveDocs);
        answer(rv, R.id.layout_yes);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    private void answer(RecyclerView rv, int button) {
        // Always long-presses row 0 and checks that the alert is the delete question before
        // clicking the given button.
        tap(rv.findViewHolderForAdapterPosition(0).itemView, 1000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(rv.getResources().getString(R.string.delete_msg),
                ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        alert.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** MainActivityOne with storage and camera granted. */
    private static ActivityController<MainActivityOne> openOcrHome() {
        // With both permissions granted up front, the camera and gallery buttons go straight to
        // their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Download under the external storage root, as on a device
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        return Robolectric.buildActivity(MainActivityOne.class).setup();
    }

    private static RecyclerView openRecent() {
        RecyclerView rv = Robolectric.buildActivity(RecentActivity.class).setup().get().findViewById(R.id.rvSaveDocs);
        // Idling lets the list fill from work the activity posted.
        shadowOf(getMainLooper()).idle();
        return rv;
    }

    private static void assertCrop(Intent crop, String from) {
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(from, crop.getStringExtra("DataFrom"));
        assertTrue(crop.hasExtra("FilePath"));
        // Throws, and so fails the test, unless the extra is a hex colour that parseColor accepts
        // after a "#".
        Color.parseColor("#" + crop.getStringExtra("color"));   // as CropActivity reads it
    }

    private File file(String name) {
        return new File(tmp.getRoot(), name);
    }

    private void saveScan(int n, String text, int year) throws Exception {
        saveImage(n, year);
        saveText(n, text);
    }

    /** As CropActivity.saveResult writes them: Images/N.png, Text/N.txt. */
    private void saveImage(int n, int year) throws Exception {
        File png = file("Images/" + n + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Months in GregorianCalendar start at 0, so 5 means 1 June of the given year; the list
        // shows this date.
        png.setLastModified(new GregorianCalendar(year, 5, 1).getTimeInMillis());
    }

    private void saveText(int n, String text) throws Exception {
        File txt = file("Text/" + n + ".txt");
        txt.getParentFile().mkdirs();
        // The text is written as UTF-8 without a newline.
        Files.writeString(txt.toPath(), text);
    }

    /** The gallery's answer to getPath: the DATA column of the picked image; .../nocursor, norow and nocolumn have none. */
    public static class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            String picked = uri.getLastPathSegment();
            if (picked.equals("nocursor")) return null;
            // For "nocolumn" the cursor's only column is "title", so a lookup of the requested
            // column fails. In every other case it uses the caller's projection.
            MatrixCursor cursor = new MatrixCursor(picked.equals("nocolumn") ? new String[] {"title"} : projection);
            // MatrixCursor needs one value per column, so this row only fits a query that asks for
            // exactly one column. "norow" gets an empty cursor instead.
            if (!picked.equals("norow")) cursor.addRow(new Object[] {"/picked.png"});
            return cursor;
        }
        /**
         * Only query is used here; the other operations return neutral values.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
