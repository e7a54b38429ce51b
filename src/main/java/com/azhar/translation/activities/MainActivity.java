/*
 * Builds the translator screen from a spinner of language names, a text box and a button. A click
 * trims the input and, if anything is left, sends one asynchronous WebApi request. The target code
 * is taken from the codes array at the spinner's selected position, so the names and codes arrays
 * must list the same languages in the same order. A successful answer with a body replaces
 * tvTranslation's text with the joined translation. Any other answer, and any network failure,
 * only shows a toast.
 */
package com.azhar.translation.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlerex.pdf.ocr.ServiceGenerator;
import com.zenlerex.pdf.ocr.WebApi;
import com.zenlerex.pdf.ocr.model.Model.SentenceModel;
import com.zenlerex.pdf.translator.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Language translator: translates the typed text (source language detected by the server) into
 * the language picked in spinnerBahasa and shows it in tvTranslation.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lanfuage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The "color" extra is read as a hex colour without its leading '#', so "FF5722" becomes
        // "#FF5722"; SelectDocumentAcitivty passes the same extra on.
        getWindow().setStatusBarColor(Color.parseColor("#" + getIntent().getStringExtra("color")));

        Spinner spinnerBahasa = findViewById(R.id.spinnerBahasa);
        EditText teksInput = findViewById(R.id.teksInput);
        TextView tvTranslation = findViewById(R.id.tvTranslation);
        // Indexed in step with the names array given to the adapter: choosing position 3 in the
        // spinner sends codes[3].
        String[] codes = getResources().getStringArray(R.array.languageCodesGoogle);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.languageNamesGoogle, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBahasa.setAdapter(adapter);

        findViewById(R.id.btnTranslation).setOnClickListener(v -> {
            String text = teksInput.getText().toString().trim();
            // Text that is blank after trimming stops here, so no request is sent for input made
            // only of whitespace.
            if (text.isEmpty()) {
                Toast.makeText(this, "Please enter text to translate", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new service is built and the call is queued on every click, so the handler returns
            // at once; only the target code follows the spinner.
            ServiceGenerator.createService(WebApi.class)
                    .getTranslatedText("gtx", "1", "1.0", "auto", codes[spinnerBahasa.getSelectedItemPosition()], "UTF-8", "UTF-8", text)
                    .enqueue(new Callback<SentenceModel>() {
                        // Retrofit calls back on the main thread only on Dalvik, so both answers hop there.
                        @Override
                        public void onResponse(Call<SentenceModel> call, Response<SentenceModel> response) {
                            runOnUiThread(() -> {
                                // A 2xx code alone is not enough, because a null body also counts
                                // as a failure. getTranslatedText never returns null, so an answer
                                // with no sentences sets the view to empty text.
                                if (response.isSuccessful() && response.body() != null) {
                                    tvTranslation.setText(response.body().getTranslatedText());
                                } else {
                                    Toast.makeText(MainActivity.this, "Translation failed", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<SentenceModel> call, Throwable t) {
                            // Transport errors, such as no connection or a body that cannot be
                            // parsed, arrive here rather than in onResponse, which is why the
                            // internet message is shown.
                            runOnUiThread(() -> Toast.makeText(MainActivity.this, R.string.internet_msg, Toast.LENGTH_SHORT).show());
                        }
                    });
        });
    }
}
