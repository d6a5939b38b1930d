package com.norvazo.csjposlib.barcode;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the printer maker's SDK piece (not served here): collects the bytes of a command header; numbers are written low byte first.
 */
final class ByteWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void appendBytes(byte[] bytes, int offset, int length) {
        out.write(bytes, offset, length);
    }

    void appendInt(int value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            out.write(value >> (8 * i));
        }
    }

    int size() {
        return out.size();
    }

    byte[] toByteArray() {
        return out.toByteArray();
    }
}
