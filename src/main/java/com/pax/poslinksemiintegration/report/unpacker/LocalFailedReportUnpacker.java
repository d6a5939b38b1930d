/*
 * Turns a local failed report reply into a LocalFailedReportResponse with host, EDC type,
 * transaction type, amount, account and trace data. CLASSIC messages are parsed by a new
 * ClassicProto, PJ messages by SemiUnpackUtil.unpackSinglePjResponse. Each group helper gets null
 * for its extended-data map, so the result comes from the positional fields only.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.constant.EdcType;
import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.LocalFailedReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.LocalFailedReportResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class LocalFailedReportUnpacker extends BaseUnpacker<LocalFailedReportResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private LocalFailedReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private LocalFailedReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, LocalFailedReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<LocalFailedReportResponse> {

        @Override
        protected LocalFailedReportResponse unpackResponse(String[] items) {
            // Positions 4 to 9 are read, so concat must yield at least 10 entries; unlike the
            // detail reports, no original transaction type sits between transaction type and
            // amount, so amount is at 7.
            String[] ss = SemiUnpackUtil.concat(items, 10);
            return new LocalFailedReportResponseBuilder().hostInformation(SemiUnpackUtil.unpackHostInfo(ss[4], null))
                    .edcType(EdcType.getValueByIndex(ss[5]))
                    .transactionType(TransactionType.getValueByIndex(ss[6]))
                    .amountInformation(SemiUnpackUtil.unpackAmountResponse(ss[7], null))
                    .accountInformation(SemiUnpackUtil.unpackAccountResponse(ss[8], null))
                    .traceInformation(SemiUnpackUtil.unpackTraceResponse(ss[9], null))
                    .build();
        }

        @Override
        protected LocalFailedReportResponse getResponse() {
            return new LocalFailedReportResponse();
        }

    }
}
