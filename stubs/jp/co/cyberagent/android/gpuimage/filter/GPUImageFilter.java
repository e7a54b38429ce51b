package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's filter base, whose OpenGL renderer can't run here: a filter maps a
 * bitmap to a new one on the CPU. The plain filter copies it.
 */
public class GPUImageFilter {
    public Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
