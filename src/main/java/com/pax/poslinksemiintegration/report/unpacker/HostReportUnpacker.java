/*
 * Turns a host report reply into a HostReportResponse with a line number, the report lines, a
 * report type and a time stamp, using a new ClassicProto for CLASSIC messages and
 * SemiUnpackUtil.unpackSinglePjResponse for PJ. The classic path splits the lines field on the
 * U+001F unit separator into a list of strings.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.HostReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.HostReportResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.ArrayList;
import java.util.List;

public final class HostReportUnpacker extends BaseUnpacker<HostReportResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private HostReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private HostReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, HostReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<HostReportResponse> {

        @Override
        protected HostReportResponse unpackResponse(String[] items) {
            // Positions 4 to 7 are read, so concat must return at least 8 entries.
            String[] ss = SemiUnpackUtil.concat(items, 8);
            return new HostReportResponseBuilder()
                    .lineNumber(ss[4])
                    .linesMessage(unpackLineMessage(ss[5]))
                    .reportType(ss[6])
                    .timeStamp(ss[7])
                    .build();
        }

        @Override
        protected HostReportResponse getResponse() {
            return new HostReportResponse();
        }

        /**
         * msg must not be null, since split is called on it. Example: 'A' U+001F 'B' gives [A, B];
         * an empty string gives a one-element list holding the empty string; trailing empty parts
         * are dropped by split.
         */
        private List<String> unpackLineMessage(String msg) {
            List<String> list = new ArrayList<>();
            String[] messages = msg.split("\u001f");
            for (String message : messages) {
                list.add(message);
            }
            return list;
        }
    }
}
