package com.pax.poslinksemiintegration.util;

/**
 * Stand-in for the device maker's trace request (not served here): the POS's reference for a
 * transaction and, for an adjustment, the reference of the one it adjusts.
 */
public final class TraceRequest {
    private String ecrReferenceNumber = "";
    private String originalEcrReferenceNumber = "";

    public String getEcrReferenceNumber() {
        return ecrReferenceNumber;
    }

    public String getOriginalEcrReferenceNumber() {
        return originalEcrReferenceNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String ecrReferenceNumber = "";
        private String originalEcrReferenceNumber = "";

        public Builder ecrReferenceNumber(final String ecrReferenceNumber) {
            this.ecrReferenceNumber = ecrReferenceNumber;
            return this;
        }

        public Builder originalEcrReferenceNumber(final String originalEcrReferenceNumber) {
            this.originalEcrReferenceNumber = originalEcrReferenceNumber;
            return this;
        }

        public TraceRequest build() {
            TraceRequest request = new TraceRequest();
            request.ecrReferenceNumber = ecrReferenceNumber;
            request.originalEcrReferenceNumber = originalEcrReferenceNumber;
            return request;
        }
    }
}
