/*
 * Decodes a show-message-center reply into a ShowMessageCenterResponse that reports the pinpad
 * type. The two @StrategyType methods split the work by protocol. Classic replies are unframed and
 * split by the inherited doUnpack before the fields are read, and PJ replies are decoded by
 * UnpackUtil.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.constant.PinpadType;
import com.pax.poslinkadmin.form.ShowMessageCenterResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.ShowMessageCenterResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class ShowMessageCenterUnpacker extends BaseUnpacker<ShowMessageCenterResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private ShowMessageCenterResponse unpackResponseClassic(String msg) {
        // The ClassicProto is built per message, since doUnpack stores its result in an instance
        // field.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private ShowMessageCenterResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, ShowMessageCenterResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<ShowMessageCenterResponse> {

        @Override
        protected ShowMessageCenterResponse unpackResponse(String[] items) {
            // Index 4 is the first field past code and message; it is converted with
            // PinpadType.getValueByIndex, as in the remove-card reply.
            items = UnpackUtil.concat(items, 5);
            return new ShowMessageCenterResponseBuilder()
                    .pinpadType(PinpadType.getValueByIndex(items[4]))
                    .build();
        }

        @Override
        protected ShowMessageCenterResponse getResponse() {
            return new ShowMessageCenterResponse();
        }
    }
}
