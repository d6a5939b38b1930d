package com.pax.gl.extprinter.impl;

import com.pax.gl.extprinter.entity.BarcodeLine;
import com.pax.gl.extprinter.exception.PrintException;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the device maker's barcode line encoder (not served here): the line's alignment,
 * then an ESC/POS CODE128 barcode (GS k 73) of its text.
 */
class BarcodeFormatter extends CommandBuilder {
    BarcodeLine line;

    BarcodeFormatter setBarcodeLine(BarcodeLine line) {
        this.line = line;
        return this;
    }

    @Override
    byte[] build() throws PrintException {
        if (line == null || line.getText() == null) {
            throw new PrintException(-2);
        }
        byte[] data = ("{B" + line.getText()).getBytes(StandardCharsets.US_ASCII);
        if (data.length > 255) {
            throw new PrintException(-2);
        }
        byte[] head = {0x1D, 0x6B, 73, (byte) data.length};
        return concat(align(line.getAlign()), concat(head, data));
    }
}
