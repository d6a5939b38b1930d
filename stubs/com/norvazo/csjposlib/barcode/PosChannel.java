package com.norvazo.csjposlib.barcode;

import com.norvazo.csjposlib.exception.PrinterException;
import com.norvazo.csjposlib.printer.port.PrinterChannel;

import java.util.Arrays;

/**
 * Stand-in for the printer maker's SDK piece (not served here): a device spoken to over an open port, sending and receiving bytes; text is encoded in
 * charsetName.
 */
public abstract class PosChannel {
    public PrinterChannel port;
    public String charsetName = "";

    public void send(byte[] data) {
        if (port == null) {
            throw new PrinterException(111, "Port is not open");
        }
        try {
            port.write(data);
        } catch (Exception e) {
            throw new PrinterException(111, e.getMessage());
        }
    }

    public byte[] receive(int length) {
        if (port == null) {
            throw new PrinterException(111, "Port is not open");
        }
        byte[] data = new byte[length];
        try {
            int read = port.read(data, length);
            return Arrays.copyOf(data, Math.max(read, 0));
        } catch (Exception e) {
            throw new PrinterException(111, e.getMessage());
        }
    }

    public void closePort() {
        if (port != null) {
            port.release((byte) 0);
            port = null;
        }
    }

    public void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
