package com.pax.poscomm.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the device maker's communication log (not served here). Verbose lines go to the
 * Android log only while logging is enabled (LogSetting); errors are always logged.
 */
public class CommLog {
    static volatile String tag = "POSLink";
    public static volatile boolean enabled;

    /**
     * Only the first call names the log after the app's package.
     */
    public static synchronized void oneTimeInitAndroid(Context context) {
        if ("POSLink".equals(tag) && context != null) {
            tag = "POSLink:" + context.getPackageName();
        }
    }

    public static void v(String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void e(String message) {
        Log.e(tag, message);
    }

    public static void exceptionLog(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
