/*
 * Parses a reply string into a DoCreditResponse using either the CLASSIC or the PJ protocol,
 * through private methods marked with @StrategyType. The PJ method delegates to
 * unpackSinglePjResponse with the response class. The CLASSIC method builds a new ClassicProto for
 * each message. That ClassicProto spreads the items into an 18-entry array, names indices 4 to 17,
 * and parses index 12 into a key map. The builder then combines values parsed from dedicated
 * fields with values drawn from that map.
 */
package com.pax.poslinksemiintegration.transaction.unpacker;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinksemiintegration.internal.builder.transaction.DoCreditResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.transaction.DoCreditResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class DoCreditUnpacker extends BaseUnpacker<DoCreditResponse> {
    @StrategyType(ProtoType.CLASSIC)
    private DoCreditResponse unpackResponseClassic(String msg) {
        DoCreditUnpacker.ClassicProto classicProto = new DoCreditUnpacker.ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private DoCreditResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, DoCreditResponse.class);
    }

    /**
     * Maps the credit reply layout onto DoCreditResponseBuilder and gives the base class a fresh
     * response.
     */
    static class ClassicProto extends BaseClassicUnpacker<DoCreditResponse> {
        @Override
        protected DoCreditResponse unpackResponse(String[] items) {
            // The highest index read is 17, so concat is asked for 18 entries. Any change to the
            // layout must keep this length and the indices below in step.
            String[] items1 = SemiUnpackUtil.concat(items, 18);
            String hostInfoStr = items1[4];
            String transTypeStr = items1[5];
            // Index 5 is turned into a TransactionType by getValueByIndex before building starts.
            TransactionType transType = TransactionType.getValueByIndex(transTypeStr);
            String amountInfoStr = items1[6];
            String accountInfoStr = items1[7];
            String traceInfoStr = items1[8];
            String avsInfoStr = items1[9];
            String commercialStr = items1[10];
            String motoEcommerceStr = items1[11];
            String additionalInfoStr = items1[12];
            String vasInfoStr = items1[13];
            String torInfoStr = items1[14];
            String payLoadData = items1[15];
            String hostCredentialInfo = items1[16];
            String taxDetailsStr = items1[17];

            // The map from index 12 is shared by host, amount, account, trace, TOR, and the
            // map-only parsers such as card, fleet, EMV, restaurant, signature, behavior, and FPS.
            Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);
            // Two calls depart from the one-field-per-parser pattern. cofInformation receives the
            // whole items1 array, and hostTraceInformation combines the map with the raw trace
            // (index 8) and host (index 4) strings. Payload data at index 15 is stored unparsed.
            // edcType is the only value guarded against a null map: it falls back to an empty
            // string, and otherwise reads the EDCTYPE key through getOrDefault.
            return (new DoCreditResponseBuilder())
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(hostInfoStr, extDataMap))
                    .transactionType(transType)
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(amountInfoStr, extDataMap))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(accountInfoStr, extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(traceInfoStr, extDataMap))
                    .avsInformation(SemiUnpackUtil.unpackAvsResponse(avsInfoStr))
                    .commercialInformation(SemiUnpackUtil.unpackCommercialResponse(commercialStr))
                    .motoECommerceInformation(SemiUnpackUtil.unpackMotoECommerceResponse(motoEcommerceStr))
                    .vasInformation(SemiUnpackUtil.unpackVasResponse(vasInfoStr))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(torInfoStr, extDataMap))
                    .payloadData(payLoadData)
                    .hostCredentialInformation(SemiUnpackUtil.unpackHostCredentialInfo(hostCredentialInfo))
                    .cardInformation(SemiUnpackUtil.unpackCardInformation(extDataMap))
                    .fleetCard(SemiUnpackUtil.unpackFleetCard(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .paymentEmvTag(SemiUnpackUtil.unpackPaymentEmvTag(extDataMap))
                    .paymentTransactionInformation(SemiUnpackUtil.unpackPaymentTransactionInformation(extDataMap))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .taxDetails(SemiUnpackUtil.unpackTaxDetails(taxDetailsStr))
                    .cofInformation(SemiUnpackUtil.unpackCofInfo(items1))
                    .signatureInformation(SemiUnpackUtil.unpackSignatureResponse(extDataMap))
                    .hostTraceInformation(SemiUnpackUtil.unpackHostTraceInfo(extDataMap, traceInfoStr, hostInfoStr))
                    .edcType(extDataMap == null ? "" : UnpackUtil.getOrDefault(extDataMap, "EDCTYPE"))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .fpsInformation(SemiUnpackUtil.unpackFpsInformation(extDataMap))
                    .build();
        }

        @Override
        protected DoCreditResponse getResponse() {
            return new DoCreditResponse();
        }
    }
}
