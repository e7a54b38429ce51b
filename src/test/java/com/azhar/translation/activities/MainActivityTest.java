/*
 * Drives MainActivity under Robolectric with the extras the free language-translator tile sends.
 * The translate helper types text, picks a target language in the spinner, presses the button and
 * waits until tvTranslation fills or a toast appears. The tests check the status bar colour, a
 * Spanish result, and the toasts for blank input and for a failed request.
 */
package com.azhar.translation.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlerex.pdf.TestServers;
import com.zenlerex.pdf.translator.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        // Called before every test; a server already bound to the port from an earlier test is
        // simply reused.
        TestServers.startTranslation();
        // the extras of HomeFragment's llLanguageTranslatorFree tile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("color", "ff3f51b5").putExtra("isFree", true);
        // setup() runs create, start and resume, so the extras are read and the views exist before
        // any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void translate(String text, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.teksInput)).setText(text);
        String[] codes = activity.getResources().getStringArray(R.array.languageCodesGoogle);
        ((Spinner) activity.findViewById(R.id.spinnerBahasa)).setSelection(Arrays.asList(codes).indexOf(code));
        activity.findViewById(R.id.btnTranslation).performClick();
        TextView result = activity.findViewById(R.id.tvTranslation);
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 s. Idling runs callbacks posted to the paused main looper, and the
        // sleep gives the request time to finish. On timeout it returns quietly and the caller's
        // assertions fail instead.
        while (result.length() == 0 && ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void translatesTypedTextIntoChosenLanguage() throws Exception {
        // The status bar colour comes from the "color" extra read as an ARGB hex value.
        assertEquals(0xff3f51b5, activity.getWindow().getStatusBarColor());
        translate("The house is big. I have a dog.", "es");
        String spanish = ((TextView) activity.findViewById(R.id.tvTranslation)).getText().toString();
        // The comparison is exact, including the two spaces between the sentences.
        assertEquals("La casa es grande.  Tengo un perro.", spanish);
    }

    @Test
    public void emptyFieldAndFailedTranslationTellTheUser() throws Exception {
        translate("  ", "es");
        assertEquals("Please enter text to translate", ShadowToast.getTextOfLatestToast());
        // Clears the toast count; otherwise the wait loop in translate would stop at once on the
        // earlier toast.
        ShadowToast.reset();
        translate("The house is big.", "ja");
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        // After the failure, the result view is still empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTranslation)).getText().toString());
    }
}
