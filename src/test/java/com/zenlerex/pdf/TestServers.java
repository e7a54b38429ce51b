package com.zenlerex.pdf;

import java.net.BindException;
import java.net.URI;

import translationserver.TranslationServer;

/** Starts the translation stand-in once, on the port of the translate.baseurl setting. */
public final class TestServers {
    private TestServers() {
    }

    public static void startTranslation() throws Exception {
        try {
            TranslationServer.start(URI.create(System.getProperty("translate.baseurl")).getPort());
        } catch (BindException alreadyRunning) {
            // started by an earlier test of this run
        }
    }
}
