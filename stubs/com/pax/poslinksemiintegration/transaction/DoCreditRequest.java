package com.pax.poslinksemiintegration.transaction;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.util.AmountRequest;
import com.pax.poslinksemiintegration.util.TraceRequest;

/**
 * Stand-in for the device maker's credit transaction request (not served here).
 */
public final class DoCreditRequest {
    private TransactionType transactionType;
    private AmountRequest amountInformation;
    private TraceRequest traceInformation;

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public AmountRequest getAmountInformation() {
        return amountInformation;
    }

    public TraceRequest getTraceInformation() {
        return traceInformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TransactionType transactionType;
        private AmountRequest amountInformation;
        private TraceRequest traceInformation;

        public Builder transactionType(final TransactionType transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        public Builder amountInformation(final AmountRequest amountInformation) {
            this.amountInformation = amountInformation;
            return this;
        }

        public Builder traceInformation(final TraceRequest traceInformation) {
            this.traceInformation = traceInformation;
            return this;
        }

        public DoCreditRequest build() {
            DoCreditRequest request = new DoCreditRequest();
            request.transactionType = transactionType;
            request.amountInformation = amountInformation;
            request.traceInformation = traceInformation;
            return request;
        }
    }
}
