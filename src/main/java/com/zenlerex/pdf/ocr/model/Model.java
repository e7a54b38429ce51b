package com.zenlerex.pdf.ocr.model;

import java.util.List;

/**
 * JSON models of the translation web API (WebApi), read by Gson.
 */
public class Model {

    /**
     * The answer of translate_a/t: the translated sentences, in order.
     */
    public static class SentenceModel {
        public List<Sentence> sentences;

        /**
         * The translated text: every sentence's translation joined.
         */
        public String getTranslatedText() {
            StringBuilder text = new StringBuilder();
            if (sentences != null) {
                for (Sentence sentence : sentences) {
                    if (sentence.trans != null) text.append(sentence.trans);
                }
            }
            return text.toString();
        }
    }

    public static class Sentence {
        public String trans;
        public String orig;
    }
}
