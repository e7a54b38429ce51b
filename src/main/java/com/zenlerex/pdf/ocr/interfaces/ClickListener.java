package com.zenlerex.pdf.ocr.interfaces;

import android.view.View;

/**
 * Tap and long press on the item at a RecyclerView position.
 */
public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
