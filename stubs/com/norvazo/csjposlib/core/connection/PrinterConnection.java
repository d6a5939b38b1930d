package com.norvazo.csjposlib.core.connection;

/**
 * Stand-in for the printer maker's SDK piece (not served here): the byte link to a printer.
 */
public interface PrinterConnection {
    void write(byte[] data) throws ConnectionException;

    int read(byte[] buffer, int length) throws ConnectionException;
}
