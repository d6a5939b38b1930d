package com.norvazo.csjposlib.printer.port;

import android.content.Context;
import android.hardware.usb.UsbDevice;

/**
 * Stand-in for the printer maker's SDK piece (not served here): opens USB (type 2), TCP (type 6) and Bluetooth ports. The maker's port drivers are not in
 * this tree and no real device is opened here, so every open ends in "no such device" (1002).
 */
public class PortFactory {
    private static final PortFactory instance = new PortFactory();

    public static PortFactory getInstance() {
        return instance;
    }

    public PrinterChannel open(int type, String address, int port, Context context, UsbDevice usbDevice,
            int timeoutMs, byte interfaceType) throws PortOpenException {
        throw new PortOpenException(1002, "No device at " + address);
    }
}
