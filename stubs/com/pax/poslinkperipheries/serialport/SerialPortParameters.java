package com.pax.poslinkperipheries.serialport;

/**
 * Stand-in for the device maker's serial port parameters (not served here); no caller reads one.
 */
public class SerialPortParameters {
}
