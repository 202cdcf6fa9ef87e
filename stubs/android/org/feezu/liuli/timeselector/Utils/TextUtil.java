package org.feezu.liuli.timeselector.Utils;

/**
 * Small replacement for the date picker library's text helper (not served).
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
