/*
 * Shows the text passed in under the "translatedtext" extra in an editable field, with buttons to
 * share or copy that text, send a fixed invite message, or close the screen. Setup all happens in
 * onCreate. The share and copy actions read the field's current contents, so edits made by the
 * user are what leave the screen. The translate button is hidden here, and its handler would pass
 * the text as first received rather than the edited copy.
 */
package com.zenlerex.pdf.ocr;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlerex.pdf.translator.R;
import com.zenlerex.pdf.translator.SelectLanguageActivity;

public class TranslateActivity extends Activity {
    EditText et_result;
    TextView tv_copy,tv_share,tv_invite,tv_translate;
    ImageView iv_back;
    String resultData;
    Context context;
    private void showInterstitial(){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        context = this;
        Intent intent = getIntent();

        // The extra is required: if it is absent, getStringExtra yields null and trim throws. Each
        // run of CR/LF characters collapses to one newline, so "a\r\n\r\nb" becomes "a\nb" and
        // blank lines disappear.
        resultData = intent.getStringExtra("translatedtext").trim().replaceAll("[\r\n]+", "\n");
        et_result = findViewById(R.id.et_result);
        et_result.setText(resultData);
        // Puts the cursor after the last character so typing appends to the text.
        et_result.setSelection(et_result.getText().length());
        tv_invite = findViewById(R.id.tv_invite);
        tv_share = findViewById(R.id.tv_share);
        tv_copy = findViewById(R.id.tv_copy);
        tv_translate = findViewById(R.id.tv_translate);
        iv_back = findViewById(R.id.iv_back);

        tv_translate.setVisibility(View.GONE);
        tv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Reads the field at click time, so any edits are included.
                share.putExtra(Intent.EXTRA_TEXT,et_result.getText().toString() );
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        tv_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TranslateActivity.this,SelectLanguageActivity.class);
                // Sends resultData, the cleaned text from onCreate, not the field's current
                // contents.
                intent.putExtra("imageText",resultData);
                startActivity(intent);
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClipboard(et_result.getText().toString());
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                // The invite body is a string resource, independent of the translated text.
                String shareMessage = getResources().getString(R.string.invite);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));


            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Replaces the primary clip with a plain-text clip labelled "Copied Text", and the copy
     * handler then confirms with a toast.
     */
    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TextUtils.isEmpty(getString(R.string.interstitial_full_screen));
    }

}
