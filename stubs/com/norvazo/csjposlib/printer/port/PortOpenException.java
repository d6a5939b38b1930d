package com.norvazo.csjposlib.printer.port;

/**
 * Stand-in for the printer maker's SDK piece (not served here): a port could not be opened; the result code says why (1002: no such device).
 */
public class PortOpenException extends Exception {
    private final int resultCode;

    public PortOpenException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
