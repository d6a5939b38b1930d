package com.pax.gl.extprinter.impl;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the device maker's ESC/POS command table (not served here), written from the
 * public ESC/POS command set.
 */
class EscPosCommand {
    static final byte[] alignLeft = {0x1B, 0x61, 0};
    static final byte[] alignCenter = {0x1B, 0x61, 1};
    static final byte[] alignRight = {0x1B, 0x61, 2};
    static final byte[] lineFeed = {0x0A};
    static final byte[] statusQuery = {0x10, 0x04, 0x01};

    static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    static byte[] selectCutMode(int mode) {
        return new byte[]{0x1D, 0x56, (byte) mode};
    }

    static byte[] printAndFeedPaperDots(int dots) {
        return new byte[]{0x1B, 0x4A, (byte) dots};
    }

    /** GS v 0: prints a raster image, xl/xh bytes wide and yl/yh rows high. */
    static byte[] printBitmapData(byte[] data, int m, int xl, int xh, int yl, int yh) {
        byte[] head = {0x1D, 0x76, 0x30, (byte) m, (byte) xl, (byte) xh, (byte) yl, (byte) yh};
        return CommandBuilder.concat(head, data);
    }

    /**
     * One bit per dot, widthBytes bytes per row, first dot in the high bit; a dot is printed where
     * the pixel is dark.
     */
    static byte[] getImageData(Bitmap bitmap, int widthBytes) {
        int height = bitmap.getHeight();
        int width = Math.min(bitmap.getWidth(), widthBytes * 8);
        byte[] data = new byte[widthBytes * height];
        int[] row = new int[bitmap.getWidth()];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int light = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && light < 128) {
                    data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
