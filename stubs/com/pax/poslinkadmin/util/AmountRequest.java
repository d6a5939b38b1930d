package com.pax.poslinkadmin.util;

/**
 * Stand-in for the device maker's amount request (not served here). Amounts are in cents, as
 * digit strings.
 */
public final class AmountRequest {
    private String transactionAmount = "";
    private String tipAmount = "";

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final AmountRequest request = new AmountRequest();

        public Builder transactionAmount(final String transactionAmount) {
            request.transactionAmount = transactionAmount;
            return this;
        }

        public Builder tipAmount(final String tipAmount) {
            request.tipAmount = tipAmount;
            return this;
        }

        public AmountRequest build() {
            AmountRequest built = new AmountRequest();
            built.transactionAmount = request.transactionAmount;
            built.tipAmount = request.tipAmount;
            return built;
        }
    }
}
