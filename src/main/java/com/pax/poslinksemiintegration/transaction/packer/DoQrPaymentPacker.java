/*
 * Builds the outgoing DoQrPayment request for the CLASSIC or PJ protocol, using private methods
 * marked with @StrategyType. The CLASSIC form has no additional-info field. It writes a T16 header
 * and five separator-led fields, then applies packEndAndLrc.
 */
package com.pax.poslinksemiintegration.transaction.packer;

import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.poslinksemiintegration.transaction.DoQrPaymentRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public class DoQrPaymentPacker extends BasePacker<DoQrPaymentRequest> {
    /**
     * Trace info is packed with null for both its second and fourth arguments, so no host
     * information reaches it.
     */
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(DoQrPaymentRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        // Every one of the five separators is written even if its packed value is empty, which
        // keeps commercial info in the last slot.
        stringBuilder.append(SemiPackUtil.packHeard("T16"))
                .append("\u001c").append(SemiPackUtil.packTransactionType(request.getTransactionType()))
                .append("\u001c").append(SemiPackUtil.packAmountInfo(request.getAmountInformation()))
                .append("\u001c").append(SemiPackUtil.packTraceInfo(request.getTraceInformation(), null,request.getHostTraceInformation(), null))
                .append("\u001c").append(SemiPackUtil.packCashierInfo(request.getCashierInformation()))
                .append("\u001c").append(SemiPackUtil.packCommercialInfo(request.getCommercialInformation()));

        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(DoQrPaymentRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("DoQrPayment", request);
        return Collections.singletonList(jsonRequest);
    }
}
