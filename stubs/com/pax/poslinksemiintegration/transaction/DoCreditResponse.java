package com.pax.poslinksemiintegration.transaction;

import com.pax.poslinkadmin.Response;
import com.pax.poslinksemiintegration.util.AccountResponse;
import com.pax.poslinksemiintegration.util.AmountResponse;
import com.pax.poslinksemiintegration.util.TraceResponse;

/**
 * Stand-in for the device maker's credit transaction response (not served here).
 */
public class DoCreditResponse extends Response {
    private final AmountResponse amountInformation;
    private final AccountResponse accountInformation;
    private final TraceResponse traceInformation;

    public DoCreditResponse(AmountResponse amountInformation, AccountResponse accountInformation,
            TraceResponse traceInformation) {
        this.amountInformation = amountInformation;
        this.accountInformation = accountInformation;
        this.traceInformation = traceInformation;
    }

    public AmountResponse amountInformation() {
        return amountInformation;
    }

    public AccountResponse accountInformation() {
        return accountInformation;
    }

    public TraceResponse traceInformation() {
        return traceInformation;
    }
}
