/*
 * Parses a reply string into a DoCashResponse. A private CLASSIC method and a private PJ method
 * are both marked with @StrategyType. The CLASSIC method creates a fresh ClassicProto for each
 * message and calls its doUnpack. The PJ method passes the string and the response class to
 * unpackSinglePjResponse. ClassicProto turns the split items into a 13-entry array. It builds a
 * key map from the additional-info field at index 8, and many sub-parsers read that shared map
 * alongside their own raw field.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoCashResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoCashResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoCashUnpacker extends BaseUnpacker<DoCashResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoCashResponse unpackResponseClassic(String msg) {
        DoCashUnpacker.ClassicProto classicProto = new DoCashUnpacker.ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoCashResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoCashResponse.class);
    }

    /**
     * Subclass of BaseClassicUnpacker that supplies the field mapping for DoCashResponse.
     */
    static class ClassicProto extends BaseClassicUnpacker<DoCashResponse> {
        @Override
        protected DoCashResponse unpackResponse(String[] items) {
            // Indices 4 through 12 are read, so the concat result must hold at least 13 entries
            // (highest index 12, plus one). Otherwise the reads throw
            // ArrayIndexOutOfBoundsException.
            String[] parts = SemiUnpackUtil.concat(items, 13);
            String additionalInfoStr = parts[8];
            // This single map is passed to nearly every sub-parser below. Values from the
            // additional-info field therefore feed host, amount, trace, and several parsers that
            // have no raw field of their own.
            Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);
            // Host trace is rebuilt from the map plus the raw trace (index 7) and host (index 4)
            // strings. Host credential and tax details read only their raw fields.
            return (new DoCashResponseBuilder())
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(parts[4], extDataMap))
                    .transactionType(TransactionType.getValueByIndex(parts[5]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(parts[6], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(parts[7], extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .paymentTransactionInformation(SemiUnpackUtil.unpackPaymentTransactionInformation(extDataMap))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(parts[10], extDataMap))
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(parts[11]))
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(parts[12]))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, parts[7], parts[4]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .build();
        }

        @Override
        protected DoCashResponse getResponse() {
            return new DoCashResponse();
        }
    }
}
