package com.pax.poslinkperipheries.serialport;

import android.content.Context;

/**
 * Stand-in for the device maker's serial port (not served here). No port is opened; it only
 * keeps what it was made with.
 */
public class POSLinkSerialPort {
    public final Context context;
    public final SerialPortParameters parameters;

    public POSLinkSerialPort(Context context, SerialPortParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }
}
