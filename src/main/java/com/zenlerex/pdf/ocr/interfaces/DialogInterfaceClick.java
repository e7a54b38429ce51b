package com.zenlerex.pdf.ocr.interfaces;

/**
 * Callback that receives the answer given in a dialog, such as "yes", "no" or "OK".
 */
public interface DialogInterfaceClick {
    void dialogClick(String answer);
}
