package com.pax.poslinkadmin;

/**
 * Stand-in for the device maker's result of a terminal command (not served here): successful
 * when the terminal approved ("000000"); the message is the terminal's response message.
 */
public class ExecutionResult<T extends Response> {
    private final T response;

    public ExecutionResult(T response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return "000000".equals(response.responseCode());
    }

    public T response() {
        return response;
    }

    public String message() {
        return response.responseMessage();
    }
}
