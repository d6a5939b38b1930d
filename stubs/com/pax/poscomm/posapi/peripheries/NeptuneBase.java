package com.pax.poscomm.posapi.peripheries;

import android.content.Context;

/**
 * Stand-in for the device maker's loader of the terminal's device API (not served here). A real
 * terminal loads that API from its system; here it is the stand-in device under com.pax.api in
 * stubs/, which has a printer and a camera scanner. Other peripherals are absent, so their
 * classes fail to load and the callers report "not supported".
 */
public class NeptuneBase {
    public static ClassLoader loadDex(Context context) {
        return NeptuneBase.class.getClassLoader();
    }
}
