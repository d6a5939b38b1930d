/*
 * Turns a terminal reply to a QR payment into a DoQrPaymentResponse, choosing by protocol type
 * through the @StrategyType value on each private method. A PJ reply is unpacked whole by
 * SemiUnpackUtil.unpackSinglePjResponse. A classic reply goes through a new ClassicProto, whose
 * doUnpack leads to unpackResponse. That method reads fields by position, with a layout that
 * differs from the gift and loyalty replies: it has no account field, so trace sits at index 7 and
 * commercial data at 8.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoQrPaymentResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoQrPaymentResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public class DoQrPaymentUnpacker extends BaseUnpacker<DoQrPaymentResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoQrPaymentResponse unpackResponseClassic(final String msg) {
        // A fresh instance per message keeps unpacking state from leaking between calls.
        ClassicProto classicProto = new ClassicProto();

        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoQrPaymentResponse unpackResponsePj(final String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoQrPaymentResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<DoQrPaymentResponse>{

        @Override
        protected DoQrPaymentResponse unpackResponse(final String[] items) {
            // The highest index read below is 12, so the array needs at least 13 entries.
            final String[] ss = SemiUnpackUtil.concat(items, 13);
            final String additionalInfo = ss[9];
            // Shared by every sub-unpacker below that takes extDataMap, including fleet card and
            // EMV tag data, which come only from this map.
            final Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfo);

            // Positions used: 4 host, 5 transaction type, 6 amount, 7 trace, 8 commercial, 10 TOR,
            // 11 host credential, 12 tax details; host trace information reuses fields 7 and 4, so
            // both must shift together if the layout changes.
            return new DoQrPaymentResponseBuilder()
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(ss[4], extDataMap))
                    .transactionType(TransactionType.getValueByIndex(ss[5]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(ss[6], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(ss[7], extDataMap))
                    .commercialInformation(SemiUnpackUtil.unpackCommercialResponse(ss[8]))
                    .fleetCard(SemiUnpackUtil.unpackFleetCard(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .paymentEmvTag(SemiUnpackUtil.unpackPaymentEmvTag(extDataMap))
                    .paymentTransactionInformation(SemiUnpackUtil.unpackPaymentTransactionInformation(extDataMap))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(ss[10], extDataMap))
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(ss[11]))
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(ss[12]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, ss[7], ss[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .build();
        }

        /**
         * Supplies an empty DoQrPaymentResponse to the base classic unpacker.
         */
        @Override
        protected DoQrPaymentResponse getResponse() {
            return new DoQrPaymentResponse();
        }
    }
}
