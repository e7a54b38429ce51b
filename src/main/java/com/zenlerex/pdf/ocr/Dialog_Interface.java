/*
 * Declares a single callback, dialogclick, that receives an int selection.
 */
package com.zenlerex.pdf.ocr;

public interface Dialog_Interface {
    void dialogclick(int select);
}
