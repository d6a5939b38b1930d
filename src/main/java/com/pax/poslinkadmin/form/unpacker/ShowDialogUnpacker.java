/*
 * Decodes a show-dialog reply into a ShowDialogResponse holding the pressed button number. Classic
 * replies go through a new ClassicProto, whose doUnpack strips framing, splits the fields and sets
 * code and message after the builder runs. PJ replies go straight to UnpackUtil.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.form.ShowDialogResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.ShowDialogResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class ShowDialogUnpacker extends BaseUnpacker<ShowDialogResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private ShowDialogResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    /**
     * PJ replies never reach ClassicProto, so the four-item minimum and the field indexes below do
     * not apply to them.
     */
    @StrategyType(ProtoType.PJ)
    private ShowDialogResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, ShowDialogResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<ShowDialogResponse> {

        @Override
        protected ShowDialogResponse unpackResponse(String[] items) {
            // The button number is kept as the raw string at index 4; no parsing or range check
            // happens here.
            items = UnpackUtil.concat(items, 5);
            return new ShowDialogResponseBuilder()
                    .buttonNumber(items[4])
                    .build();
        }

        @Override
        protected ShowDialogResponse getResponse() {
            return new ShowDialogResponse();
        }
    }
}
