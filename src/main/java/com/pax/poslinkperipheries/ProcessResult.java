package com.pax.poslinkperipheries;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a POS command: a six-digit code plus a message. Codes are strings so leading zeros, as
 * in "000000", are kept. Codes of the form 2000xx share their last digits with the common codes in
 * EBaseSystemException; for example, 98 and 200098 both mean invalid argument. Codes 2099xx are
 * device-specific and 2010xx are Bluetooth codes.
 */
public class ProcessResult {

    /**
     * POS CMD result code for successfully execute, <br>
     * value: 000000 <br>
     */
    public static final String CODE_OK = "000000";

    /**
     * Paired with "Unknown error" in CODE_MSG_MAP. That differs in case from the "Unknown Error"
     * fallback used for codes the table does not hold, so compare codes, not messages.
     */
    public static final String CODE_UNKNOWN_ERROR = "199999";

    /**
     * POS CMD result code for argument is invalid, <br>
     * value: 200098 <br>
     */
    public static final String CODE_ERR_INVALID_ARGUMENT = "200098";

    /**
     * POS CMD result code for connection exception, <br>
     * value: 200099 <br>
     */
    public static final String CODE_CONN_ERROR = "200099";

    /**
     * POS CMD result code for no permission exception, <br>
     * value: 200101 <br>
     */
    public static final String CODE_NO_PERMISSION_ERROR = "200101";

    /**
     * POS CMD result code for execution error, may not be supported, <br>
     * value: 200100 <br>
     */
    public static final String CODE_NO_SUPPORT_ERROR = "200100";

    /**
     * POS CMD result code for module disabled, <br>
     * value: 200102 <br>
     */
    public static final String CODE_RPC_BUSY = "200102";

    /**
     * POS CMD result code for function not support, <br>
     * value: 209900 <br>
     */
    public static final String CODE_NOT_SUPPORT = "209900";

    /**
     * POS CMD result code for cash drawer open failed, <br>
     * value: 209901 <br>
     */
    public static final String CODE_CASH_DRAWER_ERROR = "209901";

    /**
     * POS CMD result code for open scanner failed, <br>
     * value: 209902 <br>
     */
    public static final String CODE_OPEN_SCANNER_FAIL = "209902";

    /**
     * POS CMD result code for printer busy, <br>
     * value: 209903 <br>
     */
    public static final String CODE_PRINTER_IS_BUSY = "209903";

    /**
     * POS CMD result code for out of paper, <br>
     * value: 209904 <br>
     */
    public static final String CODE_OUT_OF_PAPER = "209904";

    /**
     * POS CMD result code for print data packet format error, <br>
     * value: 209905 <br>
     */
    public static final String CODE_FORMAT_OF_PRINT_DATA_ERROR = "209905";

    /**
     * POS CMD result code for printer malfunction, <br>
     * value: 209906 <br>
     */
    public static final String CODE_PRINTER_MALFUNCTIONS = "209906";

    /**
     * POS CMD result code for printer overheats, <br>
     * value: 209907 <br>
     */
    public static final String CODE_PRINTER_OVER_HEATS = "209907";

    /**
     * POS CMD result code for the voltage is too low, <br>
     * value: 209908 <br>
     */
    public static final String CODE_PRINTER_VOLTAGE_TOO_LOW = "209908";

    /**
     * POS CMD result code for printing is unfinished, <br>
     * value: 209909 <br>
     */
    public static final String CODE_PRINTING_IS_UNFINISHED = "209909";

    /**
     * POS CMD result code for font library not installed, <br>
     * value: 209910 <br>
     */
    public static final String CODE_PRINTER_NOT_INSTALLED_FONT = "209910";

    /**
     * POS CMD result code for data package is too long, <br>
     * value: 209911 <br>
     */
    public static final String CODE_DATA_PACKAGE_TOO_LONG = "209911";

    /**
     * POS CMD result code for the device illegal argument<br>
     * value: 209912<br>
     */
    public static final String CODE_ILLEGAL_ARGUMENT = "209912";

    /**
     * POS CMD result code for the device has a cover open <br>
     * value: 209913<br>
     */
    public static final String CODE_COVER_OPEN = "209913";

    /**
     * POS CMD result code for the device cutter jam <br>
     * value: 209914<br>
     */
    public static final String CODE_CUTTER_JAM = "209914";

    /**
     * POS CMD result code for the device  does not support the encoding of source text data <br>
     * value: 209915<br>
     */
    public static final String CODE_ERROR_UNSUPPORTED_ENCODING = "209915";

    /**
     * POS CMD result code for the device font file format error <br>
     * value: 209916<br>
     */
    public static final String CODE_FONT_FORMAT_ERR = "209916";

    /**
     * POS CMD result code for the device  font file does not exist <br>
     * value: 209917<br>
     */
    public static final String CODE_FONT_NOT_EXIST = "209917";

    /**
     * POS CMD result code for the device printer bar error<br>
     * value: 209918<br>
     */
    public static final String CODE_PRINTER_BAR_ERROR = "209918";

    /**
     * POS CMD result code for bluetooth connection exception, <br>
     * value: 201001 <br>
     */
    public static final String CODE_BLUETOOTH_ERR_CONN = "201001";

    /**
     * POS CMD result code for bluetooth receive data exception, <br>
     * value: 201002 <br>
     */
    public static final String CODE_BLUETOOTH_ERR_RECV = "201002";

    /**
     * POS CMD result code for bluetooth transmit data exception, <br>
     * value: 201003 <br>
     */
    public static final String CODE_BLUETOOTH_ERR_SEND = "201003";


    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_OK = "OK";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_UNKNOWN_ERROR = "Unknown error";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_ERR_INVALID_ARGUMENT = "Invalid argument";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_CONN_ERROR = "Connect error";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_NO_PERMISSION_ERROR = "Permission denied";


    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_NO_SUPPORT_ERROR = "Execution error. May not support";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_RPC_BUSY = "Module disabled";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_NOT_SUPPORT = "Not supported on this device";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_CASH_DRAWER_ERROR = "Failed to open drawer";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_OPEN_SCANNER_FAIL = "Open scanner fail";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTER_IS_BUSY = "Printer is busy";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_OUT_OF_PAPER = "Out of paper";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_FORMAT_OF_PRINT_DATA_ERROR = "Print data packet format error";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTER_MALFUNCTIONS = "Printer malfunction";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTER_OVER_HEATS = "Printer overheating";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTER_VOLTAGE_TOO_LOW = "Printer voltage is too low";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTING_IS_UNFINISHED = "Printing is unfinished";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_PRINTER_NOT_INSTALLED_FONT = "Font library not installed";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_DATA_PACKAGE_TOO_LONG = "Data package is too long";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_ILLEGAL_ARGUMENT = "Illegal Argument";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_COVER_OPEN = "Cover is open";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_CUTTER_JAM = "Cut jam error";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_ERROR_UNSUPPORTED_ENCODING = "Unsupported encoding";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_FONT_FORMAT_ERR = "Font file format error";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_FONT_NOT_EXIST = "Font does not exist";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_BLUETOOTH_ERR_CONN = "Bluetooth connection failed";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_BLUETOOTH_ERR_RECV = "Bluetooth failed to receive data";

    /**
     * For POS CMD result prompting message, English only
     */
    public static final String MESSAGE_BLUETOOTH_ERR_SEND = "Bluetooth failed to send data";

    /**
     * result code table
     */
    @SuppressWarnings("serial")
    public static final Map<String, String> CODE_MSG_MAP = new HashMap<String, String>(18) {
        {
            // Double-brace initialisation: an anonymous HashMap subclass fills itself in its
            // instance initialiser. The @SuppressWarnings("serial") covers that subclass's missing
            // serialVersionUID. The 18 is only an initial capacity; the map grows to hold all 28
            // entries. A code needs an entry here to get its standard message from
            // ProcessResult(String).
            put(CODE_OK, MESSAGE_OK);
            put(CODE_NOT_SUPPORT, MESSAGE_NOT_SUPPORT);
            put(CODE_CASH_DRAWER_ERROR, MESSAGE_CASH_DRAWER_ERROR);
            put(CODE_OPEN_SCANNER_FAIL, MESSAGE_OPEN_SCANNER_FAIL);
            put(CODE_PRINTER_IS_BUSY, MESSAGE_PRINTER_IS_BUSY);
            put(CODE_OUT_OF_PAPER, MESSAGE_OUT_OF_PAPER);
            put(CODE_FORMAT_OF_PRINT_DATA_ERROR, MESSAGE_FORMAT_OF_PRINT_DATA_ERROR);
            put(CODE_PRINTER_MALFUNCTIONS, MESSAGE_PRINTER_MALFUNCTIONS);
            put(CODE_PRINTER_OVER_HEATS, MESSAGE_PRINTER_OVER_HEATS);
            put(CODE_PRINTER_VOLTAGE_TOO_LOW, MESSAGE_PRINTER_VOLTAGE_TOO_LOW);
            put(CODE_PRINTING_IS_UNFINISHED, MESSAGE_PRINTING_IS_UNFINISHED);
            put(CODE_PRINTER_NOT_INSTALLED_FONT, MESSAGE_PRINTER_NOT_INSTALLED_FONT);
            put(CODE_DATA_PACKAGE_TOO_LONG, MESSAGE_DATA_PACKAGE_TOO_LONG);
            put(CODE_ILLEGAL_ARGUMENT, MESSAGE_ILLEGAL_ARGUMENT);

            // Common codes, matching DEVICES_ERR_CONNECT and the other 98 to 102 entries of
            // EBaseSystemException.
            put(CODE_CONN_ERROR, MESSAGE_CONN_ERROR);
            put(CODE_ERR_INVALID_ARGUMENT, MESSAGE_ERR_INVALID_ARGUMENT);
            put(CODE_NO_PERMISSION_ERROR, MESSAGE_NO_PERMISSION_ERROR);
            put(CODE_NO_SUPPORT_ERROR, MESSAGE_NO_SUPPORT_ERROR);
            put(CODE_RPC_BUSY, MESSAGE_RPC_BUSY);

            // CODE_PRINTER_BAR_ERROR (209918) has no entry here, so ProcessResult(String) gives it
            // the fallback message.
            put(CODE_COVER_OPEN, MESSAGE_COVER_OPEN);
            put(CODE_CUTTER_JAM, MESSAGE_CUTTER_JAM);
            put(CODE_ERROR_UNSUPPORTED_ENCODING, MESSAGE_ERROR_UNSUPPORTED_ENCODING);
            put(CODE_FONT_FORMAT_ERR, MESSAGE_FONT_FORMAT_ERR);
            put(CODE_FONT_NOT_EXIST, MESSAGE_FONT_NOT_EXIST);

            put(CODE_UNKNOWN_ERROR, MESSAGE_UNKNOWN_ERROR);

            // Bluetooth codes form their own 2010xx range.
            put(CODE_BLUETOOTH_ERR_CONN, MESSAGE_BLUETOOTH_ERR_CONN);
            put(CODE_BLUETOOTH_ERR_RECV, MESSAGE_BLUETOOTH_ERR_RECV);
            put(CODE_BLUETOOTH_ERR_SEND, MESSAGE_BLUETOOTH_ERR_SEND);

        }
    };

    /**
     * Not checked against CODE_MSG_MAP; any string, including null, can be stored.
     */
    public String code;

    public String message;

    /**
     * Looks up the standard message for the code. Both an unlisted code and a null code give
     * "Unknown Error", because HashMap.get(null) returns null here.
     */
    public ProcessResult(String code) {
        this.code = code;
        String msg = CODE_MSG_MAP.get(code);
        message = (msg == null) ? "Unknown Error" : msg;
    }

    /**
     * Get result code
     *
     * @return returns the result code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the result message
     *
     * @return returns the result message
     */
    public String getMessage() {
        return message;
    }

    /**
     * initialize a POS CMD fail result instance with specific error code & goal
     * message
     *
     * @param code    error code
     * @param message error message
     */
    public ProcessResult(String code, String message) {
        // No table lookup. The message is kept as given, even for a code that has a standard
        // message, and it may be null.
        this.code = code;
        this.message = message;
    }
}
