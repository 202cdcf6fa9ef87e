package com.jalvilin.foldcity.base;

/**
 * The one setting that points the app at its server: the system property foldcity.base_url
 * (scheme, host and port, no trailing slash). It is read on every call.
 */
public class URLConfig {

    public static String getBaseUrl() {
        return System.getProperty("foldcity.base_url", "http://127.0.0.1:8080");
    }
}
