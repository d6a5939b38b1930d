package com.pax.poslinksemiintegration.transaction;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.util.AmountRequest;
import com.pax.poslinksemiintegration.util.TraceRequest;

/**
 * Stand-in (not served here): what the credit and debit requests share, and their builder.
 */
public abstract class CardRequest {
    TransactionType transactionType;
    AmountRequest amountInformation;
    TraceRequest traceInformation;

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public AmountRequest getAmountInformation() {
        return amountInformation;
    }

    public TraceRequest getTraceInformation() {
        return traceInformation;
    }

    public static final class Builder<R extends CardRequest> {
        private final R request;

        Builder(R request) {
            this.request = request;
        }

        public Builder<R> transactionType(final TransactionType transactionType) {
            request.transactionType = transactionType;
            return this;
        }

        public Builder<R> amountInformation(final AmountRequest amountInformation) {
            request.amountInformation = amountInformation;
            return this;
        }

        public Builder<R> traceInformation(final TraceRequest traceInformation) {
            request.traceInformation = traceInformation;
            return this;
        }

        public R build() {
            return request;
        }
    }
}
