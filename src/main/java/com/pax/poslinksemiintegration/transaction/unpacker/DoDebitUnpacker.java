/*
 * Parses a reply string into a DoDebitResponse. The work is split between a CLASSIC method and a
 * PJ method, each private and each marked with @StrategyType. The PJ method hands the string and
 * the response class to unpackSinglePjResponse. The CLASSIC method creates a new ClassicProto for
 * each call and runs doUnpack. That ClassicProto arranges the items into 14 entries, builds a key
 * map from the additional-info field at index 9, and fills DoDebitResponseBuilder from both raw
 * fields and that map.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoDebitResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoDebitResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoDebitUnpacker extends BaseUnpacker<DoDebitResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoDebitResponse unpackResponseClassic(String msg) {
        DoDebitUnpacker.ClassicProto classicProto = new DoDebitUnpacker.ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoDebitResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoDebitResponse.class);
    }

    /**
     * Holds the debit field positions: host at 4, type at 5, amount at 6, account at 7, trace at
     * 8, additional info at 9, VAS at 10, TOR at 11, host credential at 12, tax at 13.
     */
    static class ClassicProto extends BaseClassicUnpacker<DoDebitResponse> {
        @Override
        protected DoDebitResponse unpackResponse(String[] items) {
            // 14 is one more than the top index read (13). If concat yields fewer entries, the
            // array reads fail.
            String[] parts = SemiUnpackUtil.concat(items, 14);
            String additionalInfoStr = parts[9];
            // Host, amount, account, trace, and TOR combine their raw field with this map. Card,
            // fleet, multi-merchant, restaurant, EMV tag, payment info, signature, behavior, and
            // FPS come from the map alone.
            Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);
            // Host trace again takes the raw trace (index 8) and host (index 4) strings along with
            // the map.
            return (new DoDebitResponseBuilder())
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(parts[4], extDataMap))
                    .transactionType(TransactionType.getValueByIndex(parts[5]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(parts[6], extDataMap))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(parts[7], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(parts[8], extDataMap))
                    .cardInformation(SemiUnpackUtil.unpackCardInformation(extDataMap))
                    .fleetCard(SemiUnpackUtil.unpackFleetCard(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .paymentEmvTag(SemiUnpackUtil.unpackPaymentEmvTag(extDataMap))
                    .paymentTransactionInformation(SemiUnpackUtil.unpackPaymentTransactionInformation(extDataMap))
                    .vasInformation(SemiUnpackUtil.unpackVasResponse(parts[10]))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(parts[11], extDataMap))
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(parts[12]))
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(parts[13]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, parts[8], parts[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .fpsInformation(SemiUnpackUtil.unpackFpsInformation(extDataMap))
                    .build();
        }

        @Override
        protected DoDebitResponse getResponse() {
            return new DoDebitResponse();
        }
    }
}
