package com.pax.gl.extprinter.impl;

import android.util.Log;

/**
 * Stand-in for the device maker's external printer log (not served here).
 */
class GLExtPrinterDebug {
    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
