package com.zenlerex.pdf.translator;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

// TODO skeleton: issue 6
public class SelectDocumentAcitivty extends AppCompatActivity {

    /** Spends one premium credit of the kind that the intent's extras name (issue 6). */
    public static void spendFile(Intent intent) {
    }
}
