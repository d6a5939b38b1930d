package com.pax.poslinksemiintegration.transaction;

/**
 * Stand-in for the device maker's debit transaction request (not served here).
 */
public final class DoDebitRequest extends CardRequest {
    public static Builder<DoDebitRequest> builder() {
        return new Builder<>(new DoDebitRequest());
    }
}
