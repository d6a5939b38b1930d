package com.pax.gl.extprinter.impl;

import com.pax.gl.extprinter.entity.TextLine;
import com.pax.gl.extprinter.exception.PrintException;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the device maker's text line encoder (not served here): the line's alignment,
 * then its text, cut to what fits the paper in the printer's 12-dot wide font.
 */
class TextFormatter extends CommandBuilder {
    final int paperWidth;
    TextLine line;

    TextFormatter(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    TextFormatter setTextLine(TextLine line) {
        this.line = line;
        return this;
    }

    @Override
    byte[] build() throws PrintException {
        if (line == null || line.getText() == null) {
            throw new PrintException(-2);
        }
        String text = line.getText();
        int columns = Math.max(1, paperWidth / 12);
        if (text.length() > columns) {
            text = text.substring(0, columns);
        }
        return concat(align(line.getAlign()), text.getBytes(StandardCharsets.UTF_8));
    }
}
