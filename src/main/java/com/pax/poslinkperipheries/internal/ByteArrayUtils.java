/*
 * Copies and compares byte ranges. Every helper delegates to copyRange or compareRange. Those stop
 * at the smallest of the requested length and the room left in either array, so a length past the
 * end does not throw.
 */
package com.pax.poslinkperipheries.internal;

public class ByteArrayUtils {
    public static void copy(byte[] dest, byte[] src, int len) {
        copyRange(dest, 0, src, 0, len);
    }

    public static void copyFrom(byte[] dest, int destOffect, byte[] src, int len) {
        copyRange(dest, destOffect, src, 0, len);
    }

    public static void copyAt(byte[] dest, byte[] src, int srcOffect, int len) {
        copyRange(dest, 0, src, srcOffect, len);
    }

    public static void copyRange(byte[] dest, int destOffect, byte[] src, int srcOffect, int len) {
        // Example: dest length 4 with destOffect 2, src length 10 with srcOffect 0, and len 5
        // copies only 2 bytes. An offset at or past the end of its array gives a bound of zero or
        // less, so nothing is copied.
        for (int i = 0; i < len && i < dest.length - destOffect && i < src.length - srcOffect; i++) {
            dest[i + destOffect] = src[i + srcOffect];
        }
    }

    public static int compare(byte[] src, int srcOffect, byte[] dst, int len) {
        return compareRange(src, srcOffect, dst, 0, len);
    }

    public static int compareRange(byte[] src, int srcOffect, byte[] dst, int dstOffect, int len) {
        for (int i = 0; i < len && i < src.length - srcOffect && i < dst.length - dstOffect; i++) {
            // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
            if (src[i + srcOffect] < dst[i + dstOffect])
                return -1;
            else if (src[i + srcOffect] > dst[i + dstOffect])
                return 1;
        }
        // Also returns 0 when the arrays differ only past the compared range, including when one
        // array ends early.
        return 0;
    }
}
