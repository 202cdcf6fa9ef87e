package com.jalvilin.foldcity.utils.imageutils;

/**
 * Guards against double taps: each method returns true when the click may go on, that is when at
 * least a second has passed since the last click it let through. The two keep separate times.
 */
public class FastUtils {
    private static final long MIN_INTERVAL = 1000;
    private static final long[] lastClicks = new long[2];

    public static boolean isFastClick() {
        return mayClick(0);
    }

    public static boolean isFastClickTwo() {
        return mayClick(1);
    }

    private static synchronized boolean mayClick(int which) {
        long now = System.currentTimeMillis();
        if (now - lastClicks[which] < MIN_INTERVAL) {
            return false;
        }
        lastClicks[which] = now;
        return true;
    }
}
