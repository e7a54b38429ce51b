package com.zenlerex.pdf.ocr;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of CropActivity; it holds no state of its own.
 */
public class MainViewModel extends ViewModel {
}
