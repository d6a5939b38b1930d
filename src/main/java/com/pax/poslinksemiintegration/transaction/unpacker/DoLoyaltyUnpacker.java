/*
 * Turns a terminal reply to a loyalty transaction into a DoLoyaltyResponse, with one private
 * method for each protocol type, each tagged by its @StrategyType value. A PJ reply goes whole to
 * SemiUnpackUtil.unpackSinglePjResponse. A classic reply goes through a new ClassicProto, whose
 * doUnpack leads to unpackResponse. That method reads the split fields by fixed position, parses
 * field 9 into an extended-data map shared by most sub-unpackers, and builds the response.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoLoyaltyResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoLoyaltyResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoLoyaltyUnpacker extends BaseUnpacker<DoLoyaltyResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoLoyaltyResponse unpackResponseClassic(final String msg) {
        // Created for each call, so no state is shared between messages.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoLoyaltyResponse unpackResponsePj(final String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoLoyaltyResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<DoLoyaltyResponse> {
        @Override
        protected DoLoyaltyResponse unpackResponse(final String[] items) {
            // The highest index read below is 12, so 13 entries are the minimum the array must
            // hold; unlike the gift reply, no tax-details field is read here.
            final String[] ss = SemiUnpackUtil.concat(items, 13);

            final String additionalInfoStr = ss[9];
            // Built before the builder chain so every sub-unpacker that takes extDataMap sees the
            // same parsed data.
            final Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);

            // Positions used: 4 host, 5 transaction type, 6 amount, 7 account, 8 trace, 11 TOR, 12
            // host credential; host trace information combines the map with fields 8 and 4.
            return new DoLoyaltyResponseBuilder()
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(ss[4], extDataMap))
                    .transactionType(TransactionType.getValueByIndex(ss[5]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(ss[6], extDataMap))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(ss[7], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(ss[8], extDataMap))
                    .cardInformation(SemiUnpackUtil.unpackCardInformation(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .paymentTransactionInformation(SemiUnpackUtil.unpackPaymentTransactionInformation(extDataMap))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(ss[11], extDataMap))
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(ss[12]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, ss[8], ss[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .build();
        }

        /**
         * Gives the base classic unpacker an empty DoLoyaltyResponse.
         */
        @Override
        protected DoLoyaltyResponse getResponse() {
            return new DoLoyaltyResponse();
        }
    }
}
