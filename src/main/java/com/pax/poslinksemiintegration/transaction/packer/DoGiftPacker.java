package com.pax.poslinksemiintegration.transaction.packer;

import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.poslinksemiintegration.transaction.DoGiftRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class DoGiftPacker extends BasePacker<DoGiftRequest> {
    /**
     * Sub-objects go to SemiPackUtil as they are. Only host information and transaction behavior
     * are null-checked here, because getters are called on them directly.
     */
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(DoGiftRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        PaxStringBuilder addBuf = new PaxStringBuilder();
        // Additional-info text is collected in a fixed order: eleven sub-objects, then the request
        // itself. Only after all twelve contributions are in is it cleaned and written as a single
        // field.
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

        // removeDuplicatedItems runs once, over the whole buffer, rather than on each
        // contribution.
        String additionlInfo = SemiPackUtil.removeDuplicatedItems(addBuf.toString());

        // Each separator is appended even when the value after it is empty, so every field keeps
        // its position. A null host information gives an empty echo-data field, and a null
        // transaction behavior gives an empty continuous-screen field. The trace field gets null
        // as its second argument.
        stringBuilder.append(SemiPackUtil.packHeard("T06"))
                .append("\u001c").append(SemiPackUtil.packTransactionType(request.getTransactionType()))
                .append("\u001c").append(SemiPackUtil.packAmountInfo(request.getAmountInformation()))
                .append("\u001c").append(SemiPackUtil.packAccountInfo(request.getAccountInformation(), request.getTransactionBehavior()))
                .append("\u001c").append(SemiPackUtil.packTraceInfo(request.getTraceInformation(), null,request.getHostTraceInformation(), request.getHostInformation()))
                .append("\u001c").append(SemiPackUtil.packCashierInfo(request.getCashierInformation()))
                .append("\u001c").append(SemiPackUtil.formatAddition(additionlInfo))
                .append("\u001c").append(request.getHostInformation()==null?"":request.getHostInformation().getPosEchoData())
                .append("\u001c").append(request.getTransactionBehavior()!=null?SemiPackUtil.packContinuousScreen(request.getTransactionBehavior().getContinuousScreen()):"")
                .append("\u001c").append(SemiPackUtil.packHostCredential(request.getHostCredential()))
                .append("\u001c").append(SemiPackUtil.packTaxDetails(request.getTaxDetails()));

        // The finished string is the single element of an immutable list, so callers cannot add to
        // it.
        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    /**
     * PJ form skips the additional-info gathering and passes the name DoGift together with the
     * whole request to packSinglePjRequest.
     */
    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(DoGiftRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("DoGift", request);
        return Collections.singletonList(jsonRequest);
    }
}
