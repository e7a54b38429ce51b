/*
 * Fills the progress bar by 2 every 30 ms on the main looper, then opens NotificationPermission
 * and finishes. With a maximum of 100, that takes 50 steps, about 1.5 seconds.
 */
package com.zenlerex.pdf.translator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlerex.pdf.translator.databinding.ActivitySplashBinding;

/**
 * Launcher: plays the animation while the progress bar fills, then opens NotificationPermission.
 * A push message opened from the tray arrives here as the "message" extra.
 */
public class SplashActivity extends AppCompatActivity {
    private ActivitySplashBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler.postDelayed(this::fill, 30);
    }

    private void fill() {
        progress += 2;
        binding.numberbar1.setProgress(progress);
        // Reaching or passing the maximum ends the loop, so an odd maximum still stops.
        if (progress < binding.numberbar1.getMax()) {
            handler.postDelayed(this::fill, 30);
        } else {
            startActivity(new Intent(SplashActivity.this, NotificationPermission.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending fill so that a destroyed splash screen does not start the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
