/*
 * Holds the chosen source and target as indexes into the parallel language names and codes arrays,
 * and both start at the index of "en". Each choice made in an Optiondialog, and each swap, updates
 * an index and redraws both labels. Translate sends the extracted text in one asynchronous WebApi
 * request with the two codes. On success it spends one premium credit when the intent is not free
 * and opens TranslateActivity with the joined translation; otherwise it shows a toast.
 */
package com.zenlerex.pdf.translator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlerex.pdf.ocr.Optiondialog;
import com.zenlerex.pdf.ocr.ServiceGenerator;
import com.zenlerex.pdf.ocr.TranslateActivity;
import com.zenlerex.pdf.ocr.WebApi;
import com.zenlerex.pdf.ocr.model.Model.SentenceModel;
import com.zenlerex.pdf.translator.databinding.ActivitySelectLanguageBinding;

import java.io.File;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the source and target languages for the text in the "imageText" extra, translates it
 * through WebApi and shows the result in TranslateActivity.
 */
public class SelectLanguageActivity extends AppCompatActivity {
    ActivitySelectLanguageBinding binding;
    String[] names, codes;
    /**
     * Indexes into names and codes; showLanguages and translate read both arrays at these
     * positions without checking them.
     */
    int from, to;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        names = getResources().getStringArray(R.array.languageNamesGoogle);
        codes = getResources().getStringArray(R.array.languageCodesGoogle);
        // names and codes are parallel arrays, so names[i] is the label of the language sent as
        // codes[i].
        from = to = Arrays.asList(codes).indexOf("en");
        String color = getIntent().getStringExtra("color");
        if (color != null) binding.btnTranslate.setBackgroundColor(Color.parseColor("#" + color));
        String filename = getIntent().getStringExtra("filename");
        // Only the last path segment is shown, so "docs/report.pdf" appears as "report.pdf"; a
        // missing extra shows nothing.
        binding.tvPdfName.setText(filename == null ? "" : new File(filename).getName());
        binding.tvPdfSize.setText(getIntent().getStringExtra("filesize"));
        showLanguages();
        binding.btnSelect1.setOnClickListener(v -> new Optiondialog(names, select -> {
            from = select;
            showLanguages();
        }).show(getSupportFragmentManager(), "from"));
        binding.btnSelect2.setOnClickListener(v -> new Optiondialog(names, select -> {
            to = select;
            showLanguages();
        }).show(getSupportFragmentManager(), "to"));
        binding.ivReverse.setOnClickListener(v -> {
            // Swaps through a temporary variable: from 5 and to 12 become from 12 and to 5.
            int source = from;
            from = to;
            to = source;
            showLanguages();
        });
        binding.btnTranslate.setOnClickListener(v -> translate());
    }

    private void showLanguages() {
        binding.tvSelectLanguage1.setText(names[from]);
        binding.tvSelectLanguage2.setText(names[to]);
    }

    private void translate() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ServiceGenerator.createService(WebApi.class).getTranslatedText("at", "1", "2.0", codes[from], codes[to],
                "UTF-8", "UTF-8", getIntent().getStringExtra("imageText")).enqueue(new Callback<SentenceModel>() {
            // Retrofit calls back on the main thread only on Dalvik, so both answers hop there.
            @Override
            public void onResponse(Call<SentenceModel> call, Response<SentenceModel> response) {
                // done receives the joined text on a 2xx answer and null otherwise, and null
                // selects the "Translation failed" toast.
                runOnUiThread(() -> done(response.isSuccessful() ? response.body().getTranslatedText() : null,
                        "Translation failed"));
            }

            @Override
            public void onFailure(Call<SentenceModel> call, Throwable t) {
                runOnUiThread(() -> done(null, getString(R.string.internet_msg)));
            }
        });
    }

    private void done(String translated, String error) {
        // The bar is hidden first so that it stops on both success and failure.
        binding.progressBar.setVisibility(View.GONE);
        if (translated == null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The default of true means an intent without the extra never spends a credit. spendFile
        // reads the kind flags that SelectDocumentAcitivty put on this same intent.
        if (!getIntent().getBooleanExtra("isFree", true)) SelectDocumentAcitivty.spendFile(getIntent());
        Intent intent = new Intent(this, TranslateActivity.class);
        intent.putExtra("translatedtext", translated);
        startActivity(intent);
    }
}
