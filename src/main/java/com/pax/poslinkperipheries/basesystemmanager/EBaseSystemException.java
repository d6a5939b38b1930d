/*
 * Lists base-system error kinds, each pairing an integer code with a message. BaseSystemException
 * reads both through getErrCodeFromBasement and getErrMsg. Codes 97 to 102 cover common failures,
 * while the clock and CSN entries use 1 to 7, 16 and -1. Constants are not declared in code order.
 */
package com.pax.poslinkperipheries.basesystemmanager;

public enum EBaseSystemException {
    /**
     * common error code definition
     */
    DEVICES_ERR_UNEXPECTED(97,"unexpected error"),
    DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error"),
    DEVICES_ERR_CONNECT(99, "connect error"),
    DEVICES_ERR_NO_SUPPORT(100, "not support error"),
    DEVICES_ERR_NO_PERMISSION(101, "no permission error"),
    ERROR_DISABLED(102, "module disabled"),

    ERROR_CLOCK_CHIP(-1, "ERROR_CLOCK_CHIP"),
    ERROR_DAY(3, "ERROR_DAY"),
    ERROR_HOUR(4, "ERROR_HOUR"),
    ERROR_MIN(5, "ERROR_MIN"),
    ERROR_MONTH(2, "ERROR_MONTH"),
    ERROR_SECOND(6, "ERROR_SECOND"),
    ERROR_TIME_LENGTH(7, "ERROR_TIME_LENGTH"),
    ERROR_WRITE_CSN(16, "ERROR_WRITE_CSN"),
    ERROR_YEAR(1, "ERROR_YEAR");

    /**
     * Public and not final, so an assignment anywhere changes the code for every later use of that
     * constant.
     */
    public int errCode;

    public String errMsg;

    EBaseSystemException(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCodeFromBasement() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
