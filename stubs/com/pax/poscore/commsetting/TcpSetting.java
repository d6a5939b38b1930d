package com.pax.poscore.commsetting;

/**
 * Stand-in for the device maker's TCP link setting (not served here): the terminal's address,
 * port and timeout.
 */
public class TcpSetting extends CommunicationSetting {
    public final String ip;
    public final String port;
    public final int timeout;

    public TcpSetting(String ip, String port, int timeout) {
        this.ip = ip;
        this.port = port;
        this.timeout = timeout;
    }
}
