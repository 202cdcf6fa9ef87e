/*
 * Writes info logs under one fixed tag.
 */
package com.jalvilin.foldcity.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "foldcity";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
