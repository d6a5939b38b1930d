/*
 * Turns a host detail report reply into a HostDetailReportResponse. CLASSIC messages go through a
 * new ClassicProto and PJ messages through SemiUnpackUtil.unpackSinglePjResponse. ClassicProto
 * reads fixed positions of the field array and passes each group field to a SemiUnpackUtil helper,
 * giving null where the helpers accept an extended-data map, so the result is built from the
 * positional fields alone.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.constant.EdcType;
import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.HostDetailReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.HostDetailReportResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public class HostDetailReportUnpacker extends BaseUnpacker<HostDetailReportResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private HostDetailReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private HostDetailReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, HostDetailReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<HostDetailReportResponse> {

        @Override
        protected HostDetailReportResponse unpackResponse(String[] items) {
            // Positions 4 to 12 and 15 to 17 are read, so concat must yield at least 18 entries;
            // positions 0 to 3, 13 and 14 are not read here. The EDC type and both transaction
            // type fields arrive as index strings and are turned into enum values by
            // getValueByIndex.
            String[] ss = SemiUnpackUtil.concat(items, 18);
            return new HostDetailReportResponseBuilder().hostInformation(SemiUnpackUtil.unpackHostInfo(ss[4], null))
                    .edcType(EdcType.getValueByIndex(ss[5]))
                    .transactionType(TransactionType.getValueByIndex(ss[6]))
                    .originalTransactionType(TransactionType.getValueByIndex(ss[7]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(ss[8], null))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(ss[9], null))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(ss[10], null))
                    .cashierInformation(SemiUnpackUtil.unpackCashierResponse(ss[11]))
                    .commercialInformation(SemiUnpackUtil.unpackCommercialResponse(ss[12]))
                    .torInformation(SemiUnpackUtil.unpackTorResponse(ss[15], null))
                    .avsInformation(SemiUnpackUtil.unpackAvsResponse(ss[16]))
                    .motoECommerceInformation(SemiUnpackUtil.unpackMotoECommerceResponse(ss[17]))
                    .build();
        }

        @Override
        protected HostDetailReportResponse getResponse() {
            return null;
        }

    }
}
