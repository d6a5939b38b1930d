package com.pax.gl.extprinter.entity;

import com.pax.gl.extprinter.inf.ILine;

/**
 * Stand-in for the device maker's barcode line (not served here).
 */
public class BarcodeLine implements ILine {
    final String text;
    final EAlign align;

    public BarcodeLine(String text, EAlign align) {
        this.text = text;
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public EAlign getAlign() {
        return align;
    }
}
