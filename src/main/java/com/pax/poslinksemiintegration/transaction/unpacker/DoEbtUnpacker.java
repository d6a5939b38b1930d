/*
 * Parses a reply string into a DoEbtResponse through a CLASSIC or a PJ private method, each marked
 * with @StrategyType. The PJ path delegates to unpackSinglePjResponse with the response class. The
 * CLASSIC path builds a new ClassicProto for each message. That ClassicProto reads a 14-entry
 * array and draws a key map from index 9. It feeds the raw fields and that map into
 * DoEbtResponseBuilder, adding eWIC information taken from the map.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoEbtResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoEbtResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoEbtUnpacker extends BaseUnpacker<DoEbtResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoEbtResponse unpackResponseClassic(String msg) {
        DoEbtUnpacker.ClassicProto classicProto = new DoEbtUnpacker.ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoEbtResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoEbtResponse.class);
    }

    /**
     * Uses the same positions as the debit layout for host, type, amount, account, trace,
     * additional info, TOR, host credential, and tax.
     */
    static class ClassicProto extends BaseClassicUnpacker<DoEbtResponse> {
        @Override
        protected DoEbtResponse unpackResponse(String[] items) {
            // Reads go up to index 13, so concat is asked for 14 entries. A shorter result would
            // throw ArrayIndexOutOfBoundsException.
            String[] parts = SemiUnpackUtil.concat(items, 14);
            String additionalInfoStr = parts[9];
            // The map from index 9 is shared by the raw-field parsers and by the map-only ones:
            // card, multi-merchant, restaurant, signature, behavior, and eWIC.
            Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);
            // Host trace combines the map with the raw trace string at index 8 and the host string
            // at index 4.
            return (new DoEbtResponseBuilder())
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(parts[4], extDataMap))
                    .transactionType(TransactionType.getValueByIndex(parts[5]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(parts[6], extDataMap))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(parts[7], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(parts[8], extDataMap))
                    .cardInformation(SemiUnpackUtil.unpackCardInformation(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(parts[11], extDataMap))
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(parts[12]))
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(parts[13]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, parts[8], parts[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .ewicInformation(SemiUnpackUtil.unpackEwicInformation(extDataMap))
                    .build();
        }

        @Override
        protected DoEbtResponse getResponse() {
            return new DoEbtResponse();
        }
    }
}
