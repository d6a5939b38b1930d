package com.pax.gl.extprinter.entity;

/**
 * Stand-in for the device maker's barcode line (not served here).
 */
public class BarcodeLine extends AlignedLine {
    public BarcodeLine(String text, EAlign align) {
        super(text, align);
    }
}
