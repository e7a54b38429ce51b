/*
 * Runs the photo flow end to end. A gallery photo with drawn text is cropped and scanned in
 * English in CropActivity, which saves the text and opens SelectLanguageActivity; that screen
 * translates through the local server and hands the result to TranslateActivity. Other tests cover
 * a blank photo, a failed translation with the language swap, and a language list open across
 * recreation. waitFor bridges the background work and the paused main looper, and pick chooses an
 * entry from a language dialog.
 */
package com.zenlerex.pdf.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.pdf.TestServers;
import com.zenlerex.pdf.translator.R;
import com.zenlerex.pdf.translator.SelectLanguageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoTranslatorTest {

    @Before
    public void installEnglish() throws Exception {
        TestServers.startTranslation();
        File data = new File(MainActivityOne.DATA_PATH);
        data.mkdirs();
        // The English scan reads the model from DATA_PATH, so it is copied there before each test;
        // REPLACE_EXISTING lets repeated runs overwrite it.
        Files.copy(new File("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata").toPath(),
                new File(data, "eng.traineddata").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void galleryPhotoIsReadSavedAndTranslatedToSpanish() throws Exception {
        CropActivity crop = cropAndScan("The house is big", "The cat is black");
        // peek leaves the intent queued, so getNextStartedActivity below still gets it.
        waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        // The first saved scan is number 1. contains() is used because OCR output can differ
        // slightly from the drawn text.
        assertTrue(read(new File(MainActivityOne.DATA_PATH, "Text/1.txt")).contains("house"));

        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class,
                shadowOf(crop).getNextStartedActivity()).setup().get();
        pick(select, R.id.btn_select_2, "Spanish");
        select.findViewById(R.id.btn_translate).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);

        TranslateActivity result = Robolectric.buildActivity(TranslateActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        String spanish = ((TextView) result.findViewById(R.id.et_result)).getText().toString();
        // Matching words instead of the full string tolerates small OCR and translation
        // differences; the message prints the actual text on failure.
        assertTrue(spanish, spanish.contains("casa") && spanish.contains("gato"));
        result.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = result.getSystemService(ClipboardManager.class);
        assertEquals(spanish, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        result.findViewById(R.id.tv_share).performClick();
        // Share goes through a chooser and not straight to an app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        result.findViewById(R.id.iv_back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void blankPhotoFindsNoTextAndBackReturnsToCropping() throws Exception {
        CropActivity crop = cropAndScan();
        // The scan of the blank, enhanced page ends in this toast and starts nothing.
        waitFor(() -> "No data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(crop).getNextStartedActivity());

        crop.findViewById(R.id.rl_generate_data).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The last entry of the scan-language dialog opens LanguageActivity to fetch more
        // languages.
        shadowOf(dialog).clickOnItem(dialog.getListView().getCount() - 1);
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        crop.findViewById(R.id.iv_back).performClick();
        // Back restores the crop view and hides the enhance switch, which shows the screen is back
        // at the cropping step.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.crop_imageView).getVisibility());
        assertEquals(View.GONE, crop.findViewById(R.id.sw_enhance).getVisibility());
    }

    @Test
    public void failedTranslationStaysAndReverseSwapsLanguages() {
        Intent intent = new Intent().putExtra("filename", "/sdcard/photo.png").putExtra("filesize", "")
                .putExtra("imageText", "The house is big").putExtra("color", "ff2196f3");
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        // Only the last path segment of "filename" is shown.
        assertEquals("photo.png", text(select, R.id.tv_pdf_name));
        select.findViewById(R.id.btn_translate).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        pick(select, R.id.btn_select_2, "Spanish");
        // The first language was English by default, so after the swap Spanish is first and
        // English second.
        select.findViewById(R.id.iv_reverse).performClick();
        assertEquals("Spanish", text(select, R.id.tv_select_language_1));
        assertEquals("English", text(select, R.id.tv_select_language_2));
    }

    @Test
    public void languageListClosesWhenTheScreenIsRecreatedAndOpensAgain() {
        ActivityController<SelectLanguageActivity> screen = Robolectric.buildActivity(SelectLanguageActivity.class,
                new Intent().putExtra("imageText", "The house is big")).setup();
        screen.get().findViewById(R.id.btn_select_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectLanguageActivity select = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pick(select, R.id.btn_select_2, "Spanish");
        assertEquals("Spanish", text(select, R.id.tv_select_language_2));
    }

    /** CropActivity as HomeFragment opens it for a gallery photo with these lines; crop, enhance on a blank one, scan in English. */
    private static CropActivity cropAndScan(String... lines) throws Exception {
        // A 1200×600 white page with 90 px text at x=200. Baselines sit at 260 + 130·i, so two
        // lines land at 260 and 390. With no lines the page stays blank.
        Bitmap bitmap = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(90);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 200, 260 + 130 * i, paint);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras match those HomeFragment sends for a gallery photo.
        Intent intent = new Intent().putExtra("color", "ff2196f3").putExtra("isFree", true)
                .putExtra("DataFrom", "Gallery").putExtra("FilePath", file.getAbsolutePath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        crop.findViewById(R.id.iv_crop).performClick();
        // The blank page also runs through enhancement, so that path is covered too.
        if (lines.length == 0) crop.findViewById(R.id.sw_enhance).performClick();
        crop.findViewById(R.id.rl_generate_data).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first entry must be English, whose model @Before installed; clicking it starts the
        // scan.
        assertEquals("English", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(0);
        return crop;
    }

    public static void pick(Activity activity, int button, String language) {
        activity.findViewById(button).performClick();
        // Idling lets the dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // There is no upper bound; the language must be in the list, and the loop ends only on a
        // match.
        for (int i = 0; ; i++) {
            if (language.equals(dialog.getListView().getAdapter().getItem(i))) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Background work (AsyncTask, OkHttp) posts its result to the paused main looper. */
    private static void waitFor(BooleanSupplier done) {
        // Checks, then sleeps 100 ms and idles, for up to 600 rounds, which is about 60 s. The
        // final assert reports a timeout when the condition never held.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
