package com.pax.poslinkperipheries.printer;

/**
 * Stand-in for the device maker's print data error (not served here): the formatted print data
 * cannot be turned into a printout.
 */
public class PrintDataException extends Exception {
    public PrintDataException(String message) {
        super(message);
    }
}
