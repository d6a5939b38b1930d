package com.pax.poslinkperipheries.printer;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the device maker's printer check (not served here): only the terminal models with
 * a built-in printer can print.
 */
public class PrinterSupport {
    public static boolean isPrintSupported(Context context) {
        return POSLinkPrinter.SUPPORT_PRINT_DEVICE_MODEL.contains(Build.MODEL);
    }
}
