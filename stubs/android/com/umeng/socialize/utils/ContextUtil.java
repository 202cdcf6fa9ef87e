package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stand-in for the share service (not served): the running app's package name, taken from the
 * process's application.
 */
public class ContextUtil {

    public static String getPackageName() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }
}
