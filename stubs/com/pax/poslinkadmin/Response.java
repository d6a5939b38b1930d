package com.pax.poslinkadmin;

/**
 * Stand-in for the device maker's terminal response base (not served here): the terminal's
 * response code ("000000" is approved) and message.
 */
public class Response {
    private String responseCode = "";
    private String responseMessage = "";

    public String responseCode() {
        return responseCode;
    }

    public String responseMessage() {
        return responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
