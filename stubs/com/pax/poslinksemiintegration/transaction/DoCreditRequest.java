package com.pax.poslinksemiintegration.transaction;

/**
 * Stand-in for the device maker's credit transaction request (not served here).
 */
public final class DoCreditRequest extends CardRequest {
    public static Builder<DoCreditRequest> builder() {
        return new Builder<>(new DoCreditRequest());
    }
}
