package com.pax.gl.extprinter.inf;

import com.pax.gl.extprinter.exception.CommException;

/**
 * Stand-in for the device maker's printer link callbacks (not served here).
 */
public interface ICommListener {
    void onReset();

    void onSend(byte[] data) throws CommException;

    byte[] onRecv(int length) throws CommException;
}
