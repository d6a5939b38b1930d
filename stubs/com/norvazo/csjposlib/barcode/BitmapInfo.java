package com.norvazo.csjposlib.barcode;

/**
 * Stand-in for the printer maker's SDK piece (not served here): the size and colour depth of an image being converted.
 */
final class BitmapInfo {
    int width;
    int height;
    int bitsPerPixel;
}
