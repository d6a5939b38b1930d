package com.starmicronics.starmgsio;

import java.util.Arrays;

/**
 * Stand-in for the scale maker's SDK piece (not served here).
 */
class ByteUtils {
    /** A new array: data followed by value. */
    static byte[] append(byte[] data, byte value) {
        byte[] result = Arrays.copyOf(data, data.length + 1);
        result[data.length] = value;
        return result;
    }
}
