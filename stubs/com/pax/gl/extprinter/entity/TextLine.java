package com.pax.gl.extprinter.entity;

/**
 * Stand-in for the device maker's text line (not served here).
 */
public class TextLine extends AlignedLine {
    public TextLine(String text, EAlign align) {
        super(text, align);
    }
}
