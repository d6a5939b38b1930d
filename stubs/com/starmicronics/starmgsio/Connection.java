package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): a link to one scale.
 */
interface Connection {
    void open(ConnectionCallback callback);

    boolean isOpen();

    void close(ConnectionCallback callback);

    int read(byte[] data, int offset, int length, int timeoutMillis);

    int write(byte[] data, int offset, int length, int timeoutMillis);
}
