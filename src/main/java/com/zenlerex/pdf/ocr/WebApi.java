/*
 * Retrofit service interface with two GET calls whose paths are resolved against the Retrofit base
 * URL. Each String argument becomes the named query parameter. The speech call returns the raw
 * response body for the caller to read, and the text call parses its response into a
 * SentenceModel.
 */
package com.zenlerex.pdf.ocr;

import com.zenlerex.pdf.ocr.model.Model.SentenceModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WebApi {
    /**
     * Returns the unparsed body, so the caller must read and close it.
     */
    @GET("translate_tts")
    Call<ResponseBody> getVoiceTranslated(@Query("ie") String inputEncoding,
                                          @Query("client") String client,
                                          @Query("q") String query,
                                          @Query("tl") String targetLanguage,
                                          @Query("total") String total,
                                          @Query("idx") String index,
                                          @Query("textlen") String textLength);

    /**
     * sl and tl carry the source and target language codes, ie and oe the input and output
     * encodings.
     */
    @GET("translate_a/t")
    Call<SentenceModel> getTranslatedText(@Query("client") String client,
                                          @Query("sc") String sc,
                                          @Query("v") String version,
                                          @Query("sl") String sourceLanguage,
                                          @Query("tl") String targetLanguage,
                                          @Query("ie") String inputEncoding,
                                          @Query("oe") String outputEncoding,
                                          @Query("text") String text);
}
