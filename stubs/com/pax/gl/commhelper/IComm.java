package com.pax.gl.commhelper;

import com.pax.gl.commhelper.exception.CommException;

/**
 * Stand-in for the device maker's communication link (not served here).
 */
public interface IComm {
    enum EConnectStatus {
        CONNECTED,
        DISCONNECTED
    }

    EConnectStatus getConnectStatus();

    void reset();

    void setConnectTimeout(int timeoutMs);

    void connect() throws CommException;

    void disconnect() throws CommException;

    void send(byte[] data) throws CommException;

    byte[] recv(int length) throws CommException;

    void cancelRecv();
}
