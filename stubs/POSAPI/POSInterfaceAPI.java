package POSAPI;

import android_wifi_api.SearchPortInfo;

/**
 * Stand-in for the printer maker's port interface base (not served here). Each transport
 * overrides the calls it supports; the others fail: 1002 for open and close, 0 bytes or printers
 * for the rest.
 */
public abstract class POSInterfaceAPI {
    public int OpenDevice() {
        return 1002;
    }

    public int OpenDevice(int vendorId, int productId) {
        return 1002;
    }

    public int OpenDevice(String address, int port) {
        return 1002;
    }

    public int CloseDevice() {
        return 1002;
    }

    public int WriteBuffer(byte[] buffer, int offset, int length, int timeout) {
        return 0;
    }

    public int ReadBuffer(byte[] buffer, int offset, int length, int timeout) {
        return 0;
    }

    public int ReadBuffer(byte[] buffer, int offset, int length, int timeout, int portNumber) {
        return 0;
    }

    public int WIFISearchPort(SearchPortInfo[] ports, int maxPrinters) {
        return 0;
    }
}
