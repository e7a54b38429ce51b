/*
 * Exercises LanguageActivity's list of OCR languages. Tapping a row that is not installed
 * downloads its traineddata file into MainActivityOne.DATA_PATH, and a second tap on an installed
 * row selects it. Downloads come from a local HTTP server on the tessdata.baseurl port, and setUp
 * also seeds preferences with Arabic as the selected language. The helpers find rows, send real
 * touch events and pump the paused main looper; SavedScansTest reuses tap.
 */
package com.zenlerex.pdf.ocr;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * The host's English model is both the body the server sends and the size a finished download
     * must match, so the tests need this file present.
     */
    static final File ENG = new File("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata");
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // DATA_PATH is a static field, so it is pointed at a fresh temporary folder before each
        // test to keep downloads separate.
        MainActivityOne.DATA_PATH = tmp.getRoot().getPath();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("OCRData", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the activity starts with Arabic selected and the first
        // test can show that a download alone leaves it unchanged.
        prefs.edit().putString("SelectedLangCode", "ara").putString("SelectedLangName", "Arabic").commit();
        // The server lives for the whole JVM; a BindException means an earlier test already
        // started it on this port, and that one keeps serving.
        try {   // the tessdata server: eng.traineddata, ara.traineddata cut off midway, 404 for the rest
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                    URI.create(System.getProperty("tessdata.baseurl")).getPort()), 0);
            server.createContext("/", ex -> {
                if (ex.getRequestURI().getPath().equals("/ara.traineddata")) {
                    // Announces 1000 bytes, sends 10 and closes, so the client sees the body end
                    // early.
                    ex.sendResponseHeaders(200, 1000);
                    ex.getResponseBody().write(new byte[10]);
                    ex.close();
                    return;
                }
                byte[] body = ex.getRequestURI().getPath().equals("/eng.traineddata") ? Files.readAllBytes(ENG.toPath()) : null;
                // A length of -1 tells HttpServer there is no body, which is how the 404 goes out.
                ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
                if (body != null) ex.getResponseBody().write(body);
                ex.close();
            });
            server.start();
        } catch (BindException running) {
        }
    }

    @Test
    public void tapDownloadsTheLanguageThenSelectsIt() throws Exception {
        RecyclerView rv = open();
        // The row position is looked up in the iso6393 array, so the list must follow that array's
        // order.
        int eng = Arrays.asList(rv.getResources().getStringArray(R.array.iso6393)).indexOf("eng");
        assertEquals("Not Installed", availability(rv, eng));
        tap(row(rv, eng), 0);
        awaitDownload();
        assertEquals(ENG.length(), new File(tmp.getRoot(), "eng.traineddata").length());
        assertEquals("Installed", availability(rv, eng));
        // The download alone keeps Arabic selected; only the next tap on the installed row changes
        // the choice.
        assertEquals("ara", prefs.getString("SelectedLangCode", ""));

        tap(row(rv, eng), 0);
        assertEquals("eng", prefs.getString("SelectedLangCode", ""));
        assertEquals("English", prefs.getString("SelectedLangName", ""));
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        RecyclerView rv = open();
        // Positions 0 and 1 cover both failure paths: a 404 and a truncated body.
        for (int lang = 0; lang <= 1; lang++) {   // afr: 404, ara: connection dropped
            tap(row(rv, lang), 0);
            awaitDownload();
            assertEquals("Not Installed", availability(rv, lang));
        }
        // Neither failure may leave a file behind, not even a partial one.
        assertFalse(new File(tmp.getRoot(), "afr.traineddata").exists() || new File(tmp.getRoot(), "ara.traineddata").exists());
    }

    @Test
    public void noConnectionShowsTheAlertAndOkClosesIt() {
        // All three network entries are cleared so that every connectivity check the activity
        // might make reports offline.
        ShadowConnectivityManager cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        cm.setActiveNetworkInfo(null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        RecyclerView rv = open();
        tap(row(rv, 0), 0);
        shadowOf(getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(rv.getResources().getString(R.string.internet_msg),
                ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        alert.findViewById(R.id.layout_ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(alert.isShowing());
        // Closing the alert starts no download.
        assertEquals("Not Installed", availability(rv, 0));
    }

    static RecyclerView open() {
        return Robolectric.buildActivity(LanguageActivity.class).setup().get().findViewById(R.id.rvLanguageList);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // The 100 ms idle lets the scroll and layout run; without it
        // findViewHolderForAdapterPosition can return null and the next call throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String availability(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tvAvailability)).getText().toString();
    }

    /** A finger on the row for holdMs: 0 taps, longer presses long. */
    static void tap(View row, long holdMs) {
        RecyclerView rv = (RecyclerView) row.getParent();
        // The centre is in the RecyclerView's coordinates, because the events go to the parent and
        // not to the row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        // Both events share the same down time. idleFor moved the clock on by holdMs, so a 1000 ms
        // hold gives an up event 1 s later, which reads as a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap window
    }

    static void awaitDownload() throws InterruptedException {
        // Waits while the latest dialog is still showing, for at most 400 × 25 ms = 10 s. A dialog
        // must already exist, or getLatestDialog returns null and this line throws.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }
}
