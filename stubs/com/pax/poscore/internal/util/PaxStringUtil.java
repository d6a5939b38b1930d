package com.pax.poscore.internal.util;

/**
 * Stand-in for the device maker's string helper (not served here).
 */
public class PaxStringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
