package com.pax.poslinkperipheries;

/**
 * Base for module-specific exceptions. The getters return the module, code and message exactly as
 * they were passed to the constructor.
 */
public abstract class PGeneralException extends Exception {

    public int errCode = 0;
    public String errModule = "";
    public String errMsg = "";

    public int getErrCode() {
        return errCode;
    }

    public String getErrModule() {
        return errModule;
    }

    public String getErrMsg() {
        return errMsg;
    }


    /**
     * Ecr API general exception
     *
     * @param errModule error module name
     * @param code      software error code
     * @param msg       error detail <br>
     */
    public PGeneralException(String errModule, int code, String msg) {
        // The exception text has the form module#code(msg), for example "BaseSystem#98(invalid
        // argument error)".
        super(errModule + "#" + code + "(" + msg + ")");
        this.errModule = errModule;
        this.errCode = code;
        this.errMsg = msg;
    }

    /**
     * Ecr API general exception
     *
     * @param errModule error module name
     * @param code      software error code
     * @param msg       error detail <br>
     * @param extraMsg  extra error detail
     */
    public PGeneralException(String errModule, int code, String msg, String extraMsg) {
        // extraMsg appears only in the exception text, in square brackets after the parenthesised
        // msg. errMsg and getErrMsg keep msg alone.
        super(errModule + "#" + code + "(" + msg + ")[" + extraMsg + "]");
        this.errModule = errModule;
        this.errCode = code;
        this.errMsg = msg;
    }

    /**
     * Ecr API general exception
     *
     * @param errModule error module name
     * @param code      software error code
     * @param msg       error detail <br>
     * @param throwable stack information
     */
    public PGeneralException(String errModule, int code, String msg, Throwable throwable) {
        // The cause is chained, so the original stack trace stays reachable through getCause.
        super(errModule + "#" + code + "(" + msg + ")", throwable);
        this.errModule = errModule;
        this.errCode = code;
        this.errMsg = msg;
    }

    /**
     * Ecr API general exception
     *
     * @param errModule error module name
     * @param code      software error code
     * @param msg       error detail <br>
     * @param extraMsg  extra error detail
     * @param throwable stack information
     */
    public PGeneralException(String errModule, int code, String msg, String extraMsg, Throwable throwable) {
        super(errModule + "#" + code + "(" + msg + ")[" + extraMsg + "]", throwable);
        this.errModule = errModule;
        this.errCode = code;
        this.errMsg = msg;
    }
}
