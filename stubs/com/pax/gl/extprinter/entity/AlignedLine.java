package com.pax.gl.extprinter.entity;

import com.pax.gl.extprinter.inf.ILine;

/**
 * Stand-in (not served here): what the text and barcode lines share, a text and its alignment.
 */
public abstract class AlignedLine implements ILine {
    final String text;
    final EAlign align;

    AlignedLine(String text, EAlign align) {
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
