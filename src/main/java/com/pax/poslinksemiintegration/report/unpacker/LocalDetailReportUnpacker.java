/*
 * Turns a local detail report reply into a LocalDetailReportResponse. CLASSIC messages go through
 * a new ClassicProto and PJ messages through SemiUnpackUtil.unpackSinglePjResponse. Unlike the
 * host detail and failed report unpackers, ClassicProto first parses the additional-information
 * field into a key/value map. It passes that map to the host, amount, account and trace helpers
 * and the TOR helper, and builds the restaurant, fleet card, multi-merchant, card, report
 * transaction, EMV tag, transaction behavior and FPS groups from the map alone.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.constant.EdcType;
import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.LocalDetailReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.LocalDetailReportResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class LocalDetailReportUnpacker extends BaseUnpacker<LocalDetailReportResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private LocalDetailReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private LocalDetailReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, LocalDetailReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<LocalDetailReportResponse> {

        @Override
        protected LocalDetailReportResponse unpackResponse(String[] items) {
            // Positions 4 to 17 are read, so concat must yield at least 18 entries.
            String[] ss = SemiUnpackUtil.concat(items, 18);
            // Position 16 is not mapped to a field of its own; it is parsed once into extDataMap,
            // and that one map goes to every helper below that takes it.
            String additionalInfoStr = ss[16];
            // unpackHostTraceInfo gets the raw trace field (12) and host field (6) along with this
            // map, so those two fields are read twice: once by their own helpers and once there.
            Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);
            return new LocalDetailReportResponseBuilder().totalRecord(ss[4])
                    .recordNumber(ss[5])
                    .hostInformation(SemiUnpackUtil.unpackHostInfo(ss[6], extDataMap))
                    .edcType(EdcType.getValueByIndex(ss[7]))
                    .transactionType(TransactionType.getValueByIndex(ss[8]))
                    .originalTransactionType(TransactionType.getValueByIndex(ss[9]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(ss[10], extDataMap))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(ss[11], extDataMap))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(ss[12], extDataMap))
                    .cashierInformation(SemiUnpackUtil.unpackCashierResponse(ss[13]))
                    .commercialInformation(SemiUnpackUtil.unpackCommercialResponse(ss[14]))
                    .restaurant(SemiUnpackUtil.unpackRestaurant(extDataMap))
                    .fleetCard(SemiUnpackUtil.unpackFleetCard(extDataMap))
                    .multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))
                    .cardInformation(SemiUnpackUtil.unpackCardInformation(extDataMap))
                    .reportTransactionInformation(
                            SemiUnpackUtil.unpackReportTransactionInformation(extDataMap))
                    .reportEmvTag(SemiUnpackUtil.unpackReportEmvTag(extDataMap))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(ss[17], extDataMap))
                    .hostTraceInformation(
                            SemiUnpackUtil.unpackHostTraceInfo(extDataMap, ss[12], ss[6]))
                    .transactionBehavior(SemiUnpackUtil.unpackTransactionBehavior(extDataMap))
                    .fpsInformation(SemiUnpackUtil.unpackFpsInformation(extDataMap))
                    .build();
        }

        @Override
        protected LocalDetailReportResponse getResponse() {
            return new LocalDetailReportResponse();
        }
    }
}
