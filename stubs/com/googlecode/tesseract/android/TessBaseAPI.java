package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for tess-two's TessBaseAPI, whose native library is built for Android only. It keeps the
 * members the app calls and hands the recognition on to Debian's tesseract-ocr command: the bitmap's
 * pixels are written to a PNG and read with the datapath and language given to init.
 */
public class TessBaseAPI {
    public static final class PageSegMode {
        public static final int PSM_AUTO = 3;
    }

    private String dataPath;
    private String language;
    private int pageSegMode = PageSegMode.PSM_AUTO;
    private File image;

    public boolean init(String datapath, String language, int ocrEngineMode) {
        this.dataPath = new File(datapath, "tessdata").isDirectory() ? datapath + "/tessdata" : datapath;
        this.language = language;
        return new File(dataPath, language + ".traineddata").exists();
    }

    public void setPageSegMode(int mode) {
        pageSegMode = mode;
    }

    public void setImage(Bitmap bitmap) {
        try {
            image = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String getHOCRText(int page) {
        return run("hocr");
    }

    public String getUTF8Text() {
        return run(null).trim();
    }

    public void clear() {
        if (image != null) image.delete();
        image = null;
    }

    private String run(String config) {
        if (image == null) throw new IllegalStateException("no image");
        ProcessBuilder pb = new ProcessBuilder("tesseract", image.getPath(), "stdout", "--tessdata-dir", dataPath,
                "-l", language, "--psm", String.valueOf(pageSegMode));
        if (config != null) pb.command().add(config);
        try {
            Process p = pb.redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text;
            try (InputStream in = p.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (p.waitFor() != 0) throw new RuntimeException("tesseract failed for " + language);
            return text;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
