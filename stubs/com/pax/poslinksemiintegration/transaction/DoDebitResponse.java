package com.pax.poslinksemiintegration.transaction;

import com.pax.poslinkadmin.Response;
import com.pax.poslinksemiintegration.util.AccountResponse;
import com.pax.poslinksemiintegration.util.TraceResponse;

/**
 * Stand-in for the device maker's debit transaction response (not served here).
 */
public class DoDebitResponse extends Response {
    private final AccountResponse accountInformation;
    private final TraceResponse traceInformation;

    public DoDebitResponse(AccountResponse accountInformation, TraceResponse traceInformation) {
        this.accountInformation = accountInformation;
        this.traceInformation = traceInformation;
    }

    public AccountResponse accountInformation() {
        return accountInformation;
    }

    public TraceResponse traceInformation() {
        return traceInformation;
    }
}
