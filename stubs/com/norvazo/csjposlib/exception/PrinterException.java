package com.norvazo.csjposlib.exception;

/**
 * Stand-in for the printer maker's SDK piece (not served here): a printer or display error, an error code with a detail code (0 when none) and a message.
 * Unchecked, as the callers throw it without declaring it. The SDK's other names for it
 * (core.exception, common.error, internal.exception, printer.error, printer.exception) are this
 * class.
 */
public class PrinterException extends RuntimeException {
    private final int errorCode;
    private final int detailCode;

    public PrinterException(int errorCode) {
        this(errorCode, 0, "Printer error " + errorCode);
    }

    public PrinterException(int errorCode, int detailCode) {
        this(errorCode, detailCode, "Printer error " + errorCode + " (" + detailCode + ")");
    }

    public PrinterException(int errorCode, String message) {
        this(errorCode, 0, message);
    }

    public PrinterException(int errorCode, String message, byte detailCode) {
        this(errorCode, detailCode, message);
    }

    private PrinterException(int errorCode, int detailCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.detailCode = detailCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getDetailCode() {
        return detailCode;
    }
}
