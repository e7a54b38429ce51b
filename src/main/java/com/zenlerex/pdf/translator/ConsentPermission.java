/*
 * Shows the consent layout. Tapping btnConsent starts the main screen and finishes this activity,
 * so pressing Back on the main screen does not return here.
 */
package com.zenlerex.pdf.translator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Consent screen of the start: btnConsent opens the main screen.
 */
public class ConsentPermission extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_permission);

        findViewById(R.id.btnConsent).setOnClickListener(v -> {
            startActivity(new Intent(ConsentPermission.this, MainActivity.class));
            finish();
        });
    }
}
