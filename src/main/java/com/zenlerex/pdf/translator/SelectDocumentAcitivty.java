package com.zenlerex.pdf.translator;

import androidx.appcompat.app.AppCompatActivity;

// TODO skeleton: issue 6
public class SelectDocumentAcitivty extends AppCompatActivity {
}
