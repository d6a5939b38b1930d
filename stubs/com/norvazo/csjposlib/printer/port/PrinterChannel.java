package com.norvazo.csjposlib.printer.port;

/**
 * Stand-in for the printer maker's SDK piece (not served here): an open port to a printer or display. Users hold lock while they talk to the device. A
 * framed port wraps each command in PrinterCommands.PREFIX and the device marks its replies with
 * 0x7F 'D' 'T'. discard reads and drops pending input, returning how much there was.
 * interfaceType tells release which closing exchange the device expects; 0 for none.
 */
public abstract class PrinterChannel {
    public final Object lock = new Object();
    public boolean framed;

    public abstract boolean isAlive();

    public abstract void release(byte interfaceType);

    public abstract void write(byte[] data) throws java.io.IOException;

    public abstract int read(byte[] buffer, int length) throws java.io.IOException;

    public abstract int discard(byte[] buffer, int length) throws java.io.IOException;
}
