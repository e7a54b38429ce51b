/*
 * Subclasses androidx FileProvider without adding or overriding any members.
 */
package com.zenlerex.pdf.ocr;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
