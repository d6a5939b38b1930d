package com.pax.poslinksemiintegration.util;

/**
 * Stand-in for the device maker's trace response (not served here): the references the terminal
 * gives a transaction.
 */
public final class TraceResponse {
    private final String ecrReferenceNumber;
    private final String globalUid;
    private final String invoiceNumber;
    private final String referenceNumber;
    private final String settlementDate;
    private final String sn;
    private final String timeStamp;

    public TraceResponse(final String ecrReferenceNumber, final String globalUid,
            final String invoiceNumber, final String referenceNumber, final String settlementDate,
            final String sn, final String timeStamp) {
        this.ecrReferenceNumber = ecrReferenceNumber;
        this.globalUid = globalUid;
        this.invoiceNumber = invoiceNumber;
        this.referenceNumber = referenceNumber;
        this.settlementDate = settlementDate;
        this.sn = sn;
        this.timeStamp = timeStamp;
    }

    public String ecrReferenceNumber() {
        return ecrReferenceNumber;
    }

    public String globalUid() {
        return globalUid;
    }

    public String invoiceNumber() {
        return invoiceNumber;
    }

    public String referenceNumber() {
        return referenceNumber;
    }

    public String settlementDate() {
        return settlementDate;
    }

    public String sn() {
        return sn;
    }

    public String timeStamp() {
        return timeStamp;
    }
}
