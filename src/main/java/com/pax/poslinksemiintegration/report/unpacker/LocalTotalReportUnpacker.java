/*
 * Turns a local total report reply into a LocalTotalReportResponse holding the EDC type and a
 * Totals object. CLASSIC messages are parsed by a new ClassicProto, PJ messages by
 * SemiUnpackUtil.unpackSinglePjResponse. In the classic path the EDC type field decides how the
 * totals field is read: for ALL it is split on '&' into six per-type groups in the order credit,
 * debit, EBT, gift, loyalty, cash, and for a single type the whole field is one group. A per-type
 * helper then splits each group on '=' into values that alternate count and amount.
 */
package com.pax.poslinksemiintegration.report.unpacker;

import com.pax.poslinkadmin.constant.EdcType;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.internal.builder.report.CashTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.CreditTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.DebitTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.EbtTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.GiftTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.LocalTotalReportResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.LoyaltyTotalsBuilder;
import com.pax.poslinksemiintegration.internal.builder.report.TotalsBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.poslinksemiintegration.report.CashTotals;
import com.pax.poslinksemiintegration.report.CreditTotals;
import com.pax.poslinksemiintegration.report.DebitTotals;
import com.pax.poslinksemiintegration.report.EbtTotals;
import com.pax.poslinksemiintegration.report.GiftTotals;
import com.pax.poslinksemiintegration.report.LocalTotalReportResponse;
import com.pax.poslinksemiintegration.report.LoyaltyTotals;
import com.pax.poslinksemiintegration.report.Totals;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class LocalTotalReportUnpacker extends BaseUnpacker<LocalTotalReportResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private LocalTotalReportResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private LocalTotalReportResponse unpackResponsePj(String msg) {
        return SemiUnpackUtil.unpackSinglePjResponse(msg, LocalTotalReportResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<LocalTotalReportResponse> {

        /**
         * Separator between values within one card-type group. The '&' used between groups is a
         * local in unpackTotalData that hides this field only inside that switch branch, so the
         * per-type helpers always split on '='.
         */
        private static final String spe = "=";

        @Override
        protected LocalTotalReportResponse unpackResponse(String[] items) {
            // Only position 4 (EDC type) and 5 (totals) are read, so concat must yield at least 6
            // entries. The EDC type string is converted here and again in unpackTotalData.
            String[] ss = SemiUnpackUtil.concat(items, 6);
            String edcStr = ss[4];
            String totalData = ss[5];
            return new LocalTotalReportResponseBuilder().edcType(EdcType.getValueByIndex(edcStr))
                    .totals(unpackTotalData(edcStr, totalData))
                    .build();
        }

        @Override
        protected LocalTotalReportResponse getResponse() {
            return new LocalTotalReportResponse();
        }

        /**
         * Chooses which Totals slots to fill from the EDC type. Example: ALL with data
         * 'a&b&c&d&e&f' fills all six slots from the six groups, while CREDIT with data
         * '2=1000=...' fills only creditTotals. data must not be null for any branch that calls
         * split.
         */
        private Totals unpackTotalData(String edcTypeStr, String data) {
            TotalsBuilder builder = new TotalsBuilder();
            EdcType edcType = EdcType.getValueByIndex(edcTypeStr);
            switch (edcType) {
                case ALL:
                    String spe = "&";
                    // Six groups are read while 7 are asked of concat; split drops trailing empty
                    // parts, so 'a&b&&&&' yields only [a, b] and the later reads rely on concat
                    // filling the array.
                    String[] items = SemiUnpackUtil.concat(data.split(spe), 7);
                    builder.creditTotals(unpackCreditTotals(items[0]))
                            .debitTotals(unpackDebitTotals(items[1]))
                            .ebtTotals(unpackEbtTotals(items[2]))
                            .giftTotals(unpackGiftTotals(items[3]))
                            .loyaltyTotals(unpackLoyaltyTotals(items[4]))
                            .cashTotals(unpackCashTotals(items[5]));
                    break;
                case CREDIT:
                    // A single-type report carries one group with no '&', so the whole field goes
                    // straight to the helper.
                    builder.creditTotals(unpackCreditTotals(data));
                    break;
                case DEBIT:
                    builder.debitTotals(unpackDebitTotals(data));
                    break;
                case EBT:
                    builder.ebtTotals(unpackEbtTotals(data));
                    break;
                case GIFT:
                    builder.giftTotals(unpackGiftTotals(data));
                    break;
                case CASH:
                    builder.cashTotals(unpackCashTotals(data));
                    break;
                case LOYALTY:
                    builder.loyaltyTotals(unpackLoyaltyTotals(data));
                    break;
                // Any other EdcType value lands here; Totals is still built, but with no group
                // set.
                default:
                    break;
            }
            return builder.build();
        }

        private CreditTotals unpackCreditTotals(String data) {
            // Ten values as five count/amount pairs: sale, forced, return, authorization,
            // post-authorization. Example: '5=100=0=0=1=20=0=0=0=0' gives saleCount 5, saleAmount
            // 100, returnCount 1 and returnAmount 20.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 10);
            return new CreditTotalsBuilder().saleCount(items[0])
                    .saleAmount(items[1])
                    .forcedCount(items[2])
                    .forcedAmount(items[3])
                    .returnCount(items[4])
                    .returnAmount(items[5])
                    .authorizationCount(items[6])
                    .authorizationAmount(items[7])
                    .postAuthorizationCount(items[8])
                    .postAuthorizationAmount(items[9])
                    .build();
        }

        private DebitTotals unpackDebitTotals(String data) {
            // Eight values in four pairs; debit has no forced pair, so return starts at index 2
            // rather than 4 as in credit.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 8);
            return new DebitTotalsBuilder().saleCount(items[0])
                    .saleAmount(items[1])
                    .returnCount(items[2])
                    .returnAmount(items[3])
                    .authorizationCount(items[4])
                    .authorizationAmount(items[5])
                    .postAuthorizationCount(items[6])
                    .postAuthorizationAmount(items[7])
                    .build();
        }

        private EbtTotals unpackEbtTotals(String data) {
            // Ten values in five pairs; return moves up to indices 2 and 3 and the withdrawal pair
            // takes 4 and 5, where credit keeps return.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 10);
            return new EbtTotalsBuilder().saleCount(items[0])
                    .saleAmount(items[1])
                    .returnCount(items[2])
                    .returnAmount(items[3])
                    .withdrawalCount(items[4])
                    .withdrawalAmount(items[5])
                    .authorizationCount(items[6])
                    .authorizationAmount(items[7])
                    .postAuthorizationCount(items[8])
                    .postAuthorizationAmount(items[9])
                    .build();
        }

        private GiftTotals unpackGiftTotals(String data) {
            // Eleven pairs, 22 values, in the order sale, authorization, post-authorization,
            // activate, issue, add, return, forced, cashout, deactivate, adjust; each count sits
            // at an even index with its amount right after it.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 22);
            return new GiftTotalsBuilder().saleCount(items[0])
                    .saleAmount(items[1])
                    .authorizationCount(items[2])
                    .authorizationAmount(items[3])
                    .postAuthorizationCount(items[4])
                    .postAuthorizationAmount(items[5])
                    .activateCount(items[6])
                    .activateAmount(items[7])
                    .issueCount(items[8])
                    .issueAmount(items[9])
                    .addCount(items[10])
                    .addAmount(items[11])
                    .returnCount(items[12])
                    .returnAmount(items[13])
                    .forcedCount(items[14])
                    .forcedAmount(items[15])
                    .cashoutCount(items[16])
                    .cashoutAmount(items[17])
                    .deactivateCount(items[18])
                    .deactivateAmount(items[19])
                    .adjustCount(items[20])
                    .adjustAmount(items[21])
                    .build();
        }

        private LoyaltyTotals unpackLoyaltyTotals(String data) {
            // Seven pairs, 14 values; loyalty starts with redeem where the other types start with
            // sale, then issue, add, return, forced, activate, deactivate.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 14);
            return new LoyaltyTotalsBuilder().redeemCount(items[0])
                    .redeemAmount(items[1])
                    .issueCount(items[2])
                    .issueAmount(items[3])
                    .addCount(items[4])
                    .addAmount(items[5])
                    .returnCount(items[6])
                    .returnAmount(items[7])
                    .forcedCount(items[8])
                    .forcedAmount(items[9])
                    .activateCount(items[10])
                    .activateAmount(items[11])
                    .deactivateCount(items[12])
                    .deactivateAmount(items[13])
                    .build();
        }

        private CashTotals unpackCashTotals(String data) {
            // Two pairs only: sale at indices 0 and 1, return at 2 and 3.
            String[] items = SemiUnpackUtil.concat(data.split(spe), 4);
            return new CashTotalsBuilder().saleCount(items[0])
                    .saleAmount(items[1])
                    .returnCount(items[2])
                    .returnAmount(items[3])
                    .build();
        }
    }
}
