package com.norvazo.csjposlib.printer.port;

/**
 * Stand-in for the printer maker's SDK piece (not served here). The prefix of a framed command is not in this tree; this placeholder is the marker the
 * tree looks for in framed replies (0x7F 'D' 'T').
 */
public final class PrinterCommands {
    public static final byte[] PREFIX = {0x7F, 0x44, 0x54};
}
