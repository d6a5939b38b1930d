package com.pax.gl.extprinter.impl;

import com.pax.gl.extprinter.exception.PrintException;

/**
 * Stand-in for the device maker's printer command base (not served here).
 */
abstract class CommandBuilder {
    abstract byte[] build() throws PrintException;

    static byte[] concat(byte[] head, byte[] tail) {
        byte[] all = new byte[head.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }

    static byte[] align(com.pax.gl.extprinter.entity.EAlign align) {
        switch (align) {
            case CENTER:
                return EscPosCommand.alignCenter;
            case RIGHT:
                return EscPosCommand.alignRight;
            default:
                return EscPosCommand.alignLeft;
        }
    }
}
