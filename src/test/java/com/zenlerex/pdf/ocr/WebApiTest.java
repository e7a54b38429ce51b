/*
 * Exercises the translation web API against a local translation server started once for the class.
 * Each test builds a Retrofit client for WebApi through ServiceGenerator, sends one text and
 * inspects the Response. A supported language pair must come back translated in the body. An
 * unsupported pair must surface as an unsuccessful HTTP 400, not as an exception.
 */
package com.zenlerex.pdf.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlerex.pdf.TestServers;
import com.zenlerex.pdf.ocr.model.Model.SentenceModel;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Response;

public class WebApiTest {

    /**
     * Runs once before all tests, so both requests share the one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServers.startTranslation();
    }

    /**
     * Every call passes the same fixed leading query values and UTF-8 for both encodings; only the
     * language pair and text vary. execute() sends the request synchronously on the test thread.
     */
    private static Response<SentenceModel> translate(String sl, String tl, String text) throws Exception {
        return ServiceGenerator.createService(WebApi.class)
                .getTranslatedText("gtx", "1", "1.0", sl, tl, "UTF-8", "UTF-8", text).execute();
    }

    @Test
    public void englishToSpanishRoundTrip() throws Exception {
        Response<SentenceModel> response = translate("en", "es", "The house is big. I have a dog.");
        assertTrue(response.isSuccessful());
        String spanish = response.body().getTranslatedText();
        // Checked by its first and last sentence rather than by equality, so the text joining the
        // two translated sentences may vary; the message argument shows the actual translation on
        // failure.
        assertTrue(spanish, spanish.startsWith("La casa es grande.") && spanish.endsWith("Tengo un perro."));
    }

    @Test
    public void pairApertiumLacksReachesCallerAsError() throws Exception {
        // The server cannot translate this pair, and the test expects the error status to reach
        // the caller unchanged.
        Response<SentenceModel> response = translate("en", "ja", "The house is big.");
        assertFalse(response.isSuccessful());
        assertEquals(400, response.code());
    }
}
