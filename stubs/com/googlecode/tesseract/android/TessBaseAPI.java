package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    private boolean recognized;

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
            clear();
            image = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String getHOCRText(int page) {
        return recognized("hocr");
    }

    public String getUTF8Text() {
        return recognized("txt").trim();
    }

    public void clear() {
        if (image != null) {
            for (String suffix : new String[]{"", ".out.txt", ".out.hocr"}) new File(image + suffix).delete();
        }
        image = null;
        recognized = false;
    }

    /** One tesseract run per image writes both outputs (txt and hocr); later calls read them. */
    private String recognized(String format) {
        if (image == null) throw new IllegalStateException("no image");
        try {
            if (!recognized) {
                Process p = new ProcessBuilder("tesseract", image.getPath(), image + ".out", "--tessdata-dir", dataPath,
                        "-l", language, "--psm", String.valueOf(pageSegMode), "-c", "tessedit_create_txt=1", "-c", "tessedit_create_hocr=1")
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (p.waitFor() != 0) throw new RuntimeException("tesseract failed for " + language);
                recognized = true;
            }
            return new String(Files.readAllBytes(new File(image + ".out." + format).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
