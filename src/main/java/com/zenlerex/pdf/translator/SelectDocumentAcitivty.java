/*
 * Lets the user pick one PDF through the system document picker and checks its size against the
 * tier limit. Its text is then extracted on a background thread: from the text layer through
 * PDFBox, or by Tesseract OCR of every rendered page when the intent asks for scanned translation.
 * Non-empty text goes to SelectLanguageActivity together with the file's name, its size and the
 * caller's extras. Premium use is metered in purchase credits kept in the shared purchase
 * preferences. fileCount sums them and spendFile takes one away, and both read the same extras to
 * choose the product ids.
 */
package com.zenlerex.pdf.translator;

import static com.zenlerex.pdf.translator.GlobalClass.*;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.zenlerex.pdf.ocr.MainActivityOne;
import com.zenlerex.pdf.translator.databinding.ActivitySelectFileBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Picks a PDF, extracts its text (text layer, or OCR for scanned) and opens SelectLanguageActivity. */
public class SelectDocumentAcitivty extends AppCompatActivity {
    /**
     * Request code that onActivityResult checks to tell the picker's answer apart from other
     * results.
     */
    static final int PICK_PDF = 11;
    ActivitySelectFileBinding binding;
    /**
     * Set from the "isFree" extra. It chooses the size limit (2 MB when free, 10 MB otherwise) and
     * whether the premium block is shown.
     */
    boolean isFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // PDFBox needs its resources loaded before any document is opened on the worker thread.
        PDFBoxResourceLoader.init(getApplicationContext());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + getIntent().getStringExtra("color")));
        isFree = getIntent().getBooleanExtra("isFree", false);
        binding.textView2.setText(isFree ? R.string.upto_2mb_n_unlimited : R.string.upto_10mb_n_unlimited);
        binding.llPremiumBlock.setVisibility(isFree ? View.GONE : View.VISIBLE);
        binding.llTranslatedFile.setVisibility(View.GONE);
        binding.webview.setVisibility(View.GONE);

        binding.rlCloud3pages.setOnClickListener(v -> {
            // Premium users with no credits left for this kind go to the purchase screen instead
            // of the picker; free users are never checked.
            if (!isFree && fileCount(getIntent()) <= 0) {
                startActivity(new Intent(this, PurchaseActivity.class));
                return;
            }
            // ACTION_OPEN_DOCUMENT with the openable category returns a content URI that can be
            // opened as a stream, which onActivityResult relies on.
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("application/pdf");
            startActivityForResult(pick, PICK_PDF);
        });
        binding.llSubscription.setOnClickListener(v -> startActivity(new Intent(this, PurchaseActivity.class)));
        binding.llLanguageTranslator.setOnClickListener(v -> {
            Intent intent = new Intent(this, com.azhar.translation.activities.MainActivity.class);
            intent.putExtra("color", getIntent().getStringExtra("color"));
            intent.putExtra("isFree", isFree);
            startActivity(intent);
        });
        binding.tvCancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the count reflects credits bought on PurchaseActivity or
        // spent on the language screen.
        binding.tvFileCount.setText(String.valueOf(fileCount(getIntent())));
    }

    /** The product ids whose credits the kind of the intent (PDF, Quick or Scanned) spends. */
    private static String[] productIds(Intent intent) {
        // Scanned wins over Quick when both extras are set; when neither is set, the plain PDF ids
        // are used.
        if (intent.getBooleanExtra("isScannedTranslate", false)) {
            return new String[]{PRODUCT_ID_S1, PRODUCT_ID_S2, PRODUCT_ID_S3, PRODUCT_ID_S4};
        }
        if (intent.getBooleanExtra("isQuickTranslate", false)) {
            return new String[]{PRODUCT_ID_Q1, PRODUCT_ID_Q2, PRODUCT_ID_Q3, PRODUCT_ID_Q4, SUBSCRIBE_ID_Q4};
        }
        return new String[]{PRODUCT_ID1, PRODUCT_ID2, PRODUCT_ID3, PRODUCT_ID4, SUBSCRIBE_ID4};
    }

    static int fileCount(Intent intent) {
        int count = 0;
        // Missing keys count as 0. For example, stored counts of 2, 0 and 1 with no other entries
        // give 3.
        for (String id : productIds(intent)) count += purchasedPreference.getInt(id, 0);
        return count;
    }

    /** Spends one premium credit of the kind that the intent's extras name. */
    public static void spendFile(Intent intent) {
        // Ids are tried in array order, and only the first one with a positive count is
        // decremented. When every count is 0, nothing changes. commit writes to storage before it
        // returns.
        for (String id : productIds(intent)) {
            int count = purchasedPreference.getInt(id, 0);
            if (count > 0) {
                editor.putInt(id, count - 1).commit();
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without data.
        if (requestCode != PICK_PDF || resultCode != RESULT_OK || data == null) return;
        Uri uri = data.getData();
        String name;
        long size;
        // Name and size come from the provider's OpenableColumns. Try-with-resources closes the
        // cursor before any further work starts.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
        }
        // Limit in bytes is 2 * 1024 * 1024 = 2,097,152 when free and 10,485,760 otherwise; a file
        // exactly at the limit passes.
        long limitMb = isFree ? 2 : 10;
        if (size > limitMb * 1024 * 1024) {
            Toast.makeText(this, "Please select a PDF up to " + limitMb + " MB", Toast.LENGTH_LONG).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Read on the main thread so the worker only uses a local copy.
        boolean scanned = getIntent().getBooleanExtra("isScannedTranslate", false);
        new Thread(() -> {
            String text;
            try {
                // The PDF is copied into the cache under its display name, replacing any earlier
                // file of that name, so that PDDocument.load can open it from a File.
                File file = new File(getCacheDir(), name);
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, and the loop stops on any count
                    // that is not positive.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                try (PDDocument document = PDDocument.load(file)) {
                    text = scanned ? ocr(document) : new PDFTextStripper().getText(document);
                }
            } catch (Exception e) {
                e.printStackTrace();
                text = "";
            }
            String result = text.trim();
            // Views may only be touched on the main thread, so the result is handed back there;
            // the size is formatted for display, for example "1.2 MB".
            runOnUiThread(() -> showResult(name, Formatter.formatShortFileSize(this, size), result));
        }).start();
    }

    private String ocr(PDDocument document) throws Exception {
        TessBaseAPI baseApi = new TessBaseAPI();
        // Loads the English training data from MainActivityOne.DATA_PATH before any page is
        // recognised.
        baseApi.init(MainActivityOne.DATA_PATH, "eng", 3);
        baseApi.setPageSegMode(TessBaseAPI.PageSegMode.PSM_AUTO);
        PDFRenderer renderer = new PDFRenderer(document);
        StringBuilder text = new StringBuilder();
        for (int page = 0; page < document.getNumberOfPages(); page++) {
            // Pages are rendered one at a time at 300 DPI. At that resolution an A4 page is about
            // 2480 by 3510 pixels.
            Bitmap bitmap = renderer.renderImageWithDPI(page, 300);
            baseApi.setImage(bitmap);
            // A newline after each page keeps the pages apart. clear drops the image and its
            // result before the next page.
            text.append(baseApi.getUTF8Text()).append("\n");
            baseApi.clear();
        }
        return text.toString();
    }

    private void showResult(String name, String size, String text) {
        binding.progressBar.setVisibility(View.GONE);
        // The text has already been trimmed, so an extraction made only of whitespace also ends
        // here.
        if (text.isEmpty()) {
            Toast.makeText(this, "No data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        intent.putExtra("filename", name);
        intent.putExtra("filesize", size);
        intent.putExtra("imageText", text);
        intent.putExtra("color", getIntent().getStringExtra("color"));
        intent.putExtra("isFree", isFree);
        // The kind flags are passed on because SelectLanguageActivity calls spendFile with its own
        // intent, and that intent must name the same kind.
        intent.putExtra("isQuickTranslate", getIntent().getBooleanExtra("isQuickTranslate", false));
        intent.putExtra("isScannedTranslate", getIntent().getBooleanExtra("isScannedTranslate", false));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
