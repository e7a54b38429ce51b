package com.zenlerex.pdf.translator;

import androidx.appcompat.app.AppCompatActivity;

// TODO skeleton: issue 5
public class SelectLanguageActivity extends AppCompatActivity {
}
