package com.norvazo.csjposlib.core.connection;

/**
 * Stand-in for the printer maker's SDK piece (not served here): reading from or writing to a printer failed.
 */
public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
