package com.azhar.translation.activities;

import androidx.appcompat.app.AppCompatActivity;

// TODO skeleton: issue 7
public class MainActivity extends AppCompatActivity {
}
