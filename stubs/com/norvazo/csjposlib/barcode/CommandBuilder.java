package com.norvazo.csjposlib.barcode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the printer maker's SDK piece (not served here): collects the bytes of a command;
 * text is taken one byte per character. length is the number of bytes so far.
 */
public class CommandBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public int length;

    public CommandBuilder append(String text) {
        return append(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public CommandBuilder append(byte value) {
        out.write(value);
        length = out.size();
        return this;
    }

    public CommandBuilder append(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
        length = out.size();
        return this;
    }

    public CommandBuilder appendBytes(byte[] bytes) {
        return append(bytes);
    }

    public byte[] getBytes() {
        return out.toByteArray();
    }
}
