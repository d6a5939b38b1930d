package com.pax.gl.extprinter.entity;

import com.pax.gl.extprinter.inf.ILine;

/**
 * Stand-in for the device maker's text line (not served here).
 */
public class TextLine implements ILine {
    final String text;
    final EAlign align;

    public TextLine(String text, EAlign align) {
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
