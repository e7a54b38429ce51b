/*
 * Shows a screen that asks for notification permission. Whether the user skips, grants or denies,
 * it moves on to ConsentPermission and closes itself.
 */
package com.zenlerex.pdf.translator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class NotificationPermission extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_permission);

        TextView tvSkip = findViewById(R.id.tvSkip);

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationPermission.this.getBaseContext(),
                        ConsentPermission.class);
                startActivity(intent);
                // finish removes this screen, so pressing back from ConsentPermission does not
                // return here.
                finish();
            }
        });

        findViewById(R.id.btnAccepted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is never checked later, and the flow continues the same way once
                // the dialog closes.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for every outcome, granted or denied, so continuing never depends on the permission
        // being granted.
        startActivity(new Intent(this, ConsentPermission.class));
        finish();
    }
}
