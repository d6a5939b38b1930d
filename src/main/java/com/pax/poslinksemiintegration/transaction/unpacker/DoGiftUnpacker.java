/*
 * Turns a terminal reply to a gift transaction into a DoGiftResponse, with one private method for
 * each protocol type, each tagged by its @StrategyType value. The PJ method hands the whole
 * message to SemiUnpackUtil.unpackSinglePjResponse. The classic method creates a ClassicProto and
 * calls its doUnpack, which reaches the field-splitting unpackResponse below. There, fields are
 * read by fixed position, one extended-data map parsed from field 9 feeds most sub-unpackers, and
 * the builder assembles the result.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoGiftResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoGiftResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoGiftUnpacker extends BaseUnpacker<DoGiftResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoGiftResponse unpackResponseClassic(final String msg) {
        // A new ClassicProto for every message means no unpacking state is carried from one reply
        // to the next.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoGiftResponse unpackResponsePj(final String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoGiftResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<DoGiftResponse> {

        @Override
        protected DoGiftResponse unpackResponse(final String[] items) {
            // The highest index read below is 13, so the array must hold at least 14 entries for
            // every ss[...] access to stay in bounds.
            final String[] ss = SemiUnpackUtil.concat(items, 14);
            final String additionalInfoStr = ss[9];
            // Parsed once, before the builder chain, so that every sub-unpacker taking extDataMap
            // reads the same key/value data.
            final Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);

            // Positions used: 4 host, 5 transaction type, 6 amount, 7 account, 8 trace, 11 TOR, 12
            // host credential, 13 tax details; fields 8 and 4 are read again for host trace
            // information.
            return new DoGiftResponseBuilder()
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
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(ss[13]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, ss[8], ss[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .build();
        }

        /**
         * Supplies an empty DoGiftResponse to the base classic unpacker.
         */
        @Override
        protected DoGiftResponse getResponse() {
            return new DoGiftResponse();
        }
    }
}
