/*
 * Decodes a show-dialog-form reply into a ShowDialogFormResponse that carries the selected label.
 * For classic replies a fresh ClassicProto runs the shared doUnpack, which calls unpackResponse
 * only when at least four items are split out. PJ replies are handed to UnpackUtil with the
 * response class.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.form.ShowDialogFormResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.ShowDialogFormResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class ShowDialogFormUnpacker extends BaseUnpacker<ShowDialogFormResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private ShowDialogFormResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private ShowDialogFormResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, ShowDialogFormResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<ShowDialogFormResponse> {

        @Override
        protected ShowDialogFormResponse unpackResponse(String[] items) {
            // Only index 4 is read, the first item after the two header fields and the code and
            // message at 2 and 3.
            items = UnpackUtil.concat(items, 5);
            return new ShowDialogFormResponseBuilder()
                    .labelSelected(items[4])
                    .build();
        }

        /**
         * doUnpack returns this blank response when the reply splits into fewer than four items,
         * so neither code nor message is set on it.
         */
        @Override
        protected ShowDialogFormResponse getResponse() {
            return new ShowDialogFormResponse();
        }
    }
}
