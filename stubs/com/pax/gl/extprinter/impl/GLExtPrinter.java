package com.pax.gl.extprinter.impl;

import com.pax.gl.extprinter.inf.ICommListener;
import com.pax.gl.extprinter.inf.IExtPrinter;

/**
 * Stand-in for the device maker's external printer factory (not served here).
 */
public class GLExtPrinter {
    public static IExtPrinter createEscPosPrinter(ICommListener listener, int paperWidth) {
        return new EscPosPrinter(listener, paperWidth);
    }
}
