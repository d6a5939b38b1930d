/*
 * Builds the outgoing DoLoyalty request in either a CLASSIC or a PJ form, chosen by the
 * @StrategyType marks on two private methods that this class never calls itself. The CLASSIC form
 * gathers additional-info text from eleven sub-objects plus the request, and deduplicates it as
 * one string. It then lays out a T08 header followed by nine separator-led fields and finishes
 * with packEndAndLrc. Each form returns a single-element immutable list.
 */
package com.pax.poslinksemiintegration.transaction.packer;

import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.poslinksemiintegration.transaction.DoLoyaltyRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class DoLoyaltyPacker extends BasePacker<DoLoyaltyRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(DoLoyaltyRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        PaxStringBuilder addBuf = new PaxStringBuilder();
        // Sub-objects feed makeAdditional in a set order, and the request-level call comes last.
        // The joined text is cleaned only once, afterwards.
        addBuf.append(SemiPackUtil.makeAdditional(request.getOriginal()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getAmountInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getRestaurant()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getHostInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getAccountInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getCashierInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getTraceInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getHostTraceInformation()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getTransactionBehavior()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getMultiMerchant()));
        addBuf.append(SemiPackUtil.makeAdditional(request.getSignatureInformation()));
        // request-level fields carried in the additional info
        addBuf.append(SemiPackUtil.makeAdditional(request));

        String additionlInfo = SemiPackUtil.removeDuplicatedItems(addBuf.toString());

        // Separators are written unconditionally, so empty values still hold their slots. Host
        // information and transaction behavior are the only parts checked for null here, and each
        // falls back to an empty string. Trace info receives null as its second argument.
        stringBuilder.append(SemiPackUtil.packHeard("T08"))
                .append("\u001c").append(SemiPackUtil.packTransactionType(request.getTransactionType()))
                .append("\u001c").append(SemiPackUtil.packAmountInfo(request.getAmountInformation()))
                .append("\u001c").append(SemiPackUtil.packAccountInfo(request.getAccountInformation(), request.getTransactionBehavior()))
                .append("\u001c").append(SemiPackUtil.packTraceInfo(request.getTraceInformation(), null,request.getHostTraceInformation(), request.getHostInformation()))
                .append("\u001c").append(SemiPackUtil.packCashierInfo(request.getCashierInformation()))
                .append("\u001c").append(SemiPackUtil.formatAddition(additionlInfo))
                .append("\u001c").append(request.getHostInformation()==null?"":request.getHostInformation().getPosEchoData())
                .append("\u001c").append(request.getTransactionBehavior()!=null?SemiPackUtil.packContinuousScreen(request.getTransactionBehavior().getContinuousScreen()):"")
                .append("\u001c").append(SemiPackUtil.packHostCredential(request.getHostCredential()));

        // packEndAndLrc is the last step, applied to the complete framed string.
        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    /**
     * The PJ path hands the name DoLoyalty and the entire request to packSinglePjRequest.
     */
    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(DoLoyaltyRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("DoLoyalty", request);
        return Collections.singletonList(jsonRequest);
    }
}
