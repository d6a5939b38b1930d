/*
 * Turns a history report reply into a HistoryReportResponse holding EDC total counts, EDC total
 * amounts, a time stamp and a batch number. Of the two private entry points tagged with
 * StrategyType, the CLASSIC one hands the message to a new ClassicProto's doUnpack, and the PJ one
 * passes the message and target class to SemiUnpackUtil.unpackSinglePjResponse. ClassicProto maps
 * a field array by position and splits the count and amount fields again on '='.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.EdcTotalAmountBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.EdcTotalCountBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.HistoryReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.EdcTotalAmount;
import com.pax.poslinksemiintegration.report.EdcTotalCount;
import com.pax.poslinksemiintegration.report.HistoryReportResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class HistoryReportUnpacker extends BaseUnpacker<HistoryReportResponse> {

    /**
     * A new ClassicProto is made for each message, so nothing is shared between calls through that
     * object.
     */
    @StrategyType(ProtoType.CLASSIC)
    private HistoryReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private HistoryReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, HistoryReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<HistoryReportResponse> {

        /**
         * Separator between values inside the count and amount fields; String.split reads it as a
         * regex, where '=' has no special meaning.
         */
        private static final String spe = "=";

        @Override
        protected HistoryReportResponse unpackResponse(String[] items) {
            // Positions 4 to 7 are read below, so the array from concat must hold at least 8
            // entries; positions 0 to 3 are not read here.
            String[] ss = SemiUnpackUtil.concat(items, 8);
            return new HistoryReportResponseBuilder()
                    .edcTotalCount(unpackEdcTotalCount(ss[4]))
                    .edcTotalAmount(unpackEdcTotalAmount(ss[5]))
                    .timeStamp(ss[6])
                    .batchNumber(ss[7])
                    .build();
        }

        @Override
        protected HistoryReportResponse getResponse() {
            return new HistoryReportResponse();
        }

        private EdcTotalCount unpackEdcTotalCount(String data) {
            // Six values are read though 7 are asked of concat, in the order credit, debit, EBT,
            // gift, loyalty, cash. split drops trailing empty strings, so '3=0=1' yields only
            // three parts and the six reads rely on concat filling the array to 7.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 7);
            return new EdcTotalCountBuilder().creditCount(items[0])
                    .debitCount(items[1])
                    .ebtCount(items[2])
                    .giftCount(items[3])
                    .loyaltyCount(items[4])
                    .cashCount(items[5])
                    .build();
        }

        private EdcTotalAmount unpackEdcTotalAmount(String data) {
            // Same layout and order as the counts, one amount per card type.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 7);
            return new EdcTotalAmountBuilder().creditAmount(items[0])
                    .debitAmount(items[1])
                    .ebtAmount(items[2])
                    .giftAmount(items[3])
                    .loyaltyAmount(items[4])
                    .cashAmount(items[5])
                    .build();
        }
    }
}
