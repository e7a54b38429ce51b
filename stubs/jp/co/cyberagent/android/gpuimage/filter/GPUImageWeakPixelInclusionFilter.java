package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for GPUImage's weak pixel inclusion filter, on the CPU: a pixel turns white when it is
 * lit (red above 0.01) and its 3x3 neighbourhood sums above 1.5, else black.
 */
public class GPUImageWeakPixelInclusionFilter extends GPUImageFilter {
    @Override
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float sum = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = Math.min(w - 1, Math.max(0, x + dx)), ny = Math.min(h - 1, Math.max(0, y + dy));
                        sum += Color.red(in[ny * w + nx]) / 255f;
                    }
                }
                boolean on = sum >= 1.5f && Color.red(in[y * w + x]) / 255f >= 0.01f;
                out[y * w + x] = on ? Color.WHITE : Color.BLACK;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
