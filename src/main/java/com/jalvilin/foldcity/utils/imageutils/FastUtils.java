package com.jalvilin.foldcity.utils.imageutils;

/**
 * Guards against double taps: each method returns true when the click may go on, that is when at
 * least a second has passed since the last click it let through.
 */
public class FastUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClick;
    private static long lastClickTwo;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }

    public static synchronized boolean isFastClickTwo() {
        long now = System.currentTimeMillis();
        if (now - lastClickTwo < MIN_INTERVAL) {
            return false;
        }
        lastClickTwo = now;
        return true;
    }
}
