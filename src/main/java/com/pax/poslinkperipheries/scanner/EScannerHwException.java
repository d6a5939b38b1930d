/*
 * Lists the scanner hardware error conditions as enum constants, each pairing a numeric code with
 * a message; PaxScannerHwException reads both through the getters when it is built.
 */
package com.pax.poslinkperipheries.scanner;

/**
 * Module: Scanner<br/>
 * Exception wrapper class for Scanner module
 */
public enum EScannerHwException {

    // Common Error List
    DEVICES_ERR_UNEXPECTED(0x61, "Unexpected"),
    DEVICES_ERR_INVALID_ARGUMENT(0x62, "Invalid argument"),
    DEVICES_ERR_NO_SUPPORT(0x64, "Not support error"),

    // Module Error List
    SERVICE_NOT_AVAILABLE(0x01, "Service not available"),
    SCANNER_HW_ERR_NO_MODULE(0x02, "No module"),
    SCANNER_HW_ERR_EXECUTE(0x03, "Execution error"),
    SCANNER_HW_ERR_OUT_OF_TIME(0x04, "Execution timeout"),
    SCANNER_HW_ERR_SEND_SIGNAL(0x05, "Decoding trigger signal transmission failure"),
    SCANNER_HW_ERR_COMMUNICATION(0x06, "Communication failure of decoding serial device"),
    SCANNER_HW_ERR_USER_STOP_OP(0x07, "Stop scanning operation");

    public int errCode;
    public String errMsg;

    EScannerHwException(int code, String msg) {
        this.errCode = code;
        this.errMsg = msg;
    }

    /**
     * Returns the code exactly as given to the constant, which PaxScannerHwException passes on as
     * its error code.
     */
    public int getErrCodeFromBasement() {
        return this.errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }
}
