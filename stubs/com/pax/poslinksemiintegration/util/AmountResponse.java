package com.pax.poslinksemiintegration.util;

/**
 * Stand-in for the device maker's amount response (not served here). Amounts are in cents, as
 * digit strings; "" when nothing was approved.
 */
public final class AmountResponse {
    private final String approvedAmount;
    private final String approvedTipAmount;

    public AmountResponse(final String approvedAmount, final String approvedTipAmount) {
        this.approvedAmount = approvedAmount;
        this.approvedTipAmount = approvedTipAmount;
    }

    public String approvedAmount() {
        return approvedAmount;
    }

    public String approvedTipAmount() {
        return approvedTipAmount;
    }
}
