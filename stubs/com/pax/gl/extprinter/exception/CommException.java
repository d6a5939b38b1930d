package com.pax.gl.extprinter.exception;

/**
 * Stand-in for the device maker's external printer error (not served here), carrying its code.
 */
public class CommException extends Exception {
    final int errCode;

    public CommException(int errCode) {
        super("error " + errCode);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
