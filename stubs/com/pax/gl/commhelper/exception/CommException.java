package com.pax.gl.commhelper.exception;

/**
 * Stand-in for the device maker's link error (not served here).
 */
public class CommException extends Exception {
    public CommException(String message) {
        super(message);
    }
}
