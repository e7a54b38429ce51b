/*
 * Runs the document translator screen end to end. Tests write PDFs with PdfBox into the app's
 * files directory. They answer the screen's document picker with a content URI backed by the
 * Documents provider and a registered input stream, then poll until text extraction starts the
 * next activity. Some cases carry on through SelectLanguageActivity to TranslateActivity against
 * the local translation server. The helpers depend on call order: answer needs the picker intent
 * that tapUpload returns, and next only sees activities started after the answer.
 */
package com.zenlerex.pdf.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.zenlerex.pdf.TestServers;
import com.zenlerex.pdf.ocr.MainActivityOne;
import com.zenlerex.pdf.ocr.PhotoTranslatorTest;
import com.zenlerex.pdf.ocr.TranslateActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectDocumentAcitivtyTest {

    /** The intent of HomeFragment's tiles. */
    static Intent tile(boolean isFree, String kind) {
        // Mirrors a home tile's extras: a hex colour string and the free flag, plus one boolean
        // flag naming the translator kind when kind is not null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDocumentAcitivty.class)
                .putExtra("color", "ff3f51b5").putExtra("isFree", isFree);
        return kind == null ? intent : intent.putExtra(kind, true);
    }

    static File file(String name) {
        // Under the app's files directory; answer reuses this absolute path as the content URI's
        // path.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** Writes a PDF with one page per text, or one page holding a drawn image of the text. */
    static File pdf(String name, boolean scanned, String... pages) throws Exception {
        // PdfBox for Android must be initialised with a context before fonts and images are used.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        File file = file(name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    if (scanned) {
                        // The text is drawn at size 64 into a white 1200 by 200 bitmap and placed
                        // as a 540 by 90 point image, a scale of 0.45 on both axes; the page has
                        // no text layer, so only OCR can read it.
                        Bitmap bitmap = Bitmap.createBitmap(1200, 200, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setTextSize(64);
                        canvas.drawText(text, 40, 120, paint);
                        cs.drawImage(LosslessFactory.createFromImage(doc, bitmap), 36, 500, 540, 90);
                    } else {
                        cs.beginText();
                        cs.setFont(PDType1Font.HELVETICA, 14);
                        // Helvetica 14, starting 72 points from the left and 700 points up, one
                        // line per page.
                        cs.newLineAtOffset(72, 700);
                        cs.showText(text);
                        cs.endText();
                    }
                }
            }
            // Saved once every page is added; try-with-resources then closes the document.
            doc.save(file);
        }
        return file;
    }

    /** Serves the files that the tests write, as the system picker's document provider does. */
    public static class Documents extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Answers any URI with one row holding the file's name and byte length, taking the URI
         * path as the file path; these are the display name and size a caller reads from the
         * cursor.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            File file = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }
        /**
         * Every URI is reported as a PDF.
         */
        public String getType(Uri uri) { return "application/pdf"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Taps the upload box; returns the screen it opens. */
    static Intent tapUpload(Activity activity) {
        // Taps the upload box; depending on credits, this opens the picker or the purchase screen.
        activity.findViewById(R.id.rl_cloud_3pages).performClick();
        // Null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the picker with the file's content URI. */
    static void answer(Activity activity, Intent pick, File file) {
        // The picker must ask to open a PDF document.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // Registers the provider under the documents authority, which matches the URI built next.
        Robolectric.setupContentProvider(Documents.class, "documents");
        // The file's absolute path becomes the URI path, which the provider maps back with
        // uri.getPath().
        Uri uri = Uri.parse("content://documents" + file.getPath());
        // Each open of the URI gets a fresh stream over the file; the checked exception is
        // rethrown unchecked because the supplier cannot throw it.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        Intent result = new Intent().setData(uri);
        // Delivers RESULT_OK with the URI, as if the picker had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /** Waits for the screen that the text extraction opens. */
    static Intent next(Activity activity) throws Exception {
        // Up to 600 rounds of 50 ms, about 30 seconds, each draining the main looper; the sleep
        // gives work on other threads real time to finish and post back.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // Null when nothing started within the wait; callers then fail on the null intent.
        return null;
    }

    /** Translates the text to Spanish in SelectLanguageActivity; returns the intent of TranslateActivity. */
    static Intent toSpanish(Intent selectLanguage) throws Exception {
        // Makes sure the local translation server is up before the translate tap.
        TestServers.startTranslation();
        Activity select = Robolectric.buildActivity(SelectLanguageActivity.class, selectLanguage).setup().get();
        // Chooses Spanish in the second language picker through the shared helper.
        PhotoTranslatorTest.pick(select, R.id.btn_select_2, "Spanish");
        select.findViewById(R.id.btn_translate).performClick();
        // The translation completes asynchronously, so the same polling helper waits for
        // TranslateActivity to start.
        return next(select);
    }

    @Test
    public void freePdfGoesOnWithItsTextLayer() throws Exception {
        Activity activity = Robolectric.buildActivity(SelectDocumentAcitivty.class, tile(true, null)).setup().get();
        // Two text pages; both sentences must survive extraction into the imageText extra.
        File pdf = pdf("two.pdf", false, "Hello from the first page", "The second page says goodbye");

        answer(activity, tapUpload(activity), pdf);
        Intent next = next(activity);

        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        String text = next.getStringExtra("imageText");
        assertTrue(text, text.contains("Hello from the first page") && text.contains("The second page says goodbye"));
        assertEquals("two.pdf", next.getStringExtra("filename"));
        // The colour and free flag pass through unchanged from the tile intent.
        assertEquals("ff3f51b5", next.getStringExtra("color"));
        assertTrue(next.getBooleanExtra("isFree", false));
        // The picked document is also copied into the cache directory under its display name.
        assertTrue(new File(activity.getCacheDir(), "two.pdf").exists());

        Activity result = Robolectric.buildActivity(TranslateActivity.class, toSpanish(next)).setup().get();
        String spanish = ((android.widget.TextView) result.findViewById(R.id.et_result)).getText().toString();
        // Checked by fragments of each page's translation, so the wording around them may differ.
        assertTrue(spanish, spanish.contains("primera página") && spanish.contains("dice adiós"));
    }

    @Test
    public void freeRefusesAPdfOverTwoMegabytes() throws Exception {
        // The free quick translator tile shows the 2 MB notice.
        Activity activity = Robolectric.buildActivity(SelectDocumentAcitivty.class, tile(true, "isQuickTranslate")).setup().get();
        assertEquals(activity.getString(R.string.upto_2mb_n_unlimited),
                ((android.widget.TextView) activity.findViewById(R.id.textView2)).getText().toString());
        File big = file("big.pdf");
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            // 3 × 1024 × 1024 = 3145728 bytes, over 2 MB; the contents are not a PDF, so the
            // refusal the test expects rests on the reported size.
            raf.setLength(3 * 1024 * 1024);
        }

        answer(activity, tapUpload(activity), big);
        // Nothing is started, and the toast names the 2 MB limit.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2 MB"));
    }

    @Test
    public void premiumNeedsACreditOfItsKind() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        app.addFileCount(GlobalClass.PRODUCT_ID_Q1);   // a Quick credit does not open the PDF translator
        Intent pdfPremium = tile(false, null);
        Activity gated = Robolectric.buildActivity(SelectDocumentAcitivty.class, pdfPremium).setup().get();
        // With only a Quick credit, the PDF tile's upload tap opens PurchaseActivity instead of
        // the picker, and starts nothing else.
        assertEquals(PurchaseActivity.class.getName(), tapUpload(gated).getComponent().getClassName());
        assertNull(shadowOf(gated).getNextStartedActivity());

        // One PDF credit; the freshly built screen shows 1 in tv_file_count.
        app.addFileCount(GlobalClass.PRODUCT_ID1);
        ActivityController<SelectDocumentAcitivty> controller =
                Robolectric.buildActivity(SelectDocumentAcitivty.class, pdfPremium).setup();
        android.widget.TextView count = controller.get().findViewById(R.id.tv_file_count);
        assertEquals("1", count.getText().toString());
        answer(controller.get(), tapUpload(controller.get()), pdf("one.pdf", false, "The house is big"));
        assertEquals(TranslateActivity.class.getName(), toSpanish(next(controller.get())).getComponent().getClassName());
        // After the translation, pause and resume refresh the count to 0, so the PDF credit was
        // spent.
        controller.pause().resume();
        assertEquals("0", count.getText().toString());
        // The Quick credit from the start of the test is left at 1.
        assertEquals(1, GlobalClass.purchasedPreference.getInt(GlobalClass.PRODUCT_ID_Q1, 0));
    }

    @Test
    public void scannedPdfIsReadByOcr() throws Exception {
        // OCR needs English trained data under MainActivityOne.DATA_PATH; it is copied from the
        // system Tesseract install, so the test needs that file on the machine.
        File tessdata = new File(MainActivityOne.DATA_PATH, "eng.traineddata");
        tessdata.getParentFile().mkdirs();
        Files.copy(Paths.get("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata"), tessdata.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ((GlobalClass) RuntimeEnvironment.getApplication()).addFileCount(GlobalClass.PRODUCT_ID_S1);
        // The scanned-PDF credit added just before lets this premium tile reach the picker.
        Activity activity = Robolectric.buildActivity(SelectDocumentAcitivty.class, tile(false, "isScannedTranslate")).setup().get();
        File pdf = pdf("scan.pdf", true, "Scanned words here");

        answer(activity, tapUpload(activity), pdf);
        Intent next = next(activity);

        // The OCR text must contain the drawn sentence, and the tile's scanned flag must carry
        // into the next intent.
        assertTrue(next.getStringExtra("imageText"), next.getStringExtra("imageText").contains("Scanned words here"));
        assertTrue(next.getBooleanExtra("isScannedTranslate", false));
    }
}
