package com.jalvilin.foldcity.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * One toast at a time, on the main thread. Empty messages (often a missing server message) are
 * skipped.
 */
public class ToastUtil {
    /**
     * The last toast shown, cancelled before the next one so that toasts replace each other
     * instead of queuing.
     */
    private static Toast toast;

    public static void showMessage(Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context so that the static toast never holds on to an activity.
        final Context appContext = context.getApplicationContext();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // Toasts must be made on a thread with a Looper, so calls from other threads are posted to
        // the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
