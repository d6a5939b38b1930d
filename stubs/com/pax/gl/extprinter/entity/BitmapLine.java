package com.pax.gl.extprinter.entity;

import android.graphics.Bitmap;

import com.pax.gl.extprinter.inf.ILine;

/**
 * Stand-in for the device maker's image line (not served here).
 */
public class BitmapLine implements ILine {
    final Bitmap bitmap;
    final EAlign align;

    public BitmapLine(Bitmap bitmap, EAlign align) {
        this.bitmap = bitmap;
        this.align = align;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public EAlign getAlign() {
        return align;
    }
}
