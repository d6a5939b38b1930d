/*
 * Decodes a remove-card reply into a RemoveCardResponse, with one private method for each protocol
 * type, marked by @StrategyType. Classic replies go through ClassicProto, which relies on
 * BaseClassicUnpacker.doUnpack for unframing, splitting and the code and message fields, and adds
 * only the pinpad type. PJ replies are decoded by UnpackUtil into the same response class.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.constant.PinpadType;
import com.pax.poslinkadmin.form.RemoveCardResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.RemoveCardResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class RemoveCardUnpacker extends BaseUnpacker<RemoveCardResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private RemoveCardResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private RemoveCardResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, RemoveCardResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<RemoveCardResponse> {

        @Override
        protected RemoveCardResponse unpackResponse(String[] items) {
            items = UnpackUtil.concat(items, 5);
            return new RemoveCardResponseBuilder()
                    .pinpadType(PinpadType.getValueByIndex(items[4]))
                    .build();
        }

        @Override
        protected RemoveCardResponse getResponse() {
            return new RemoveCardResponse();
        }
    }
}
