/*
 * Decodes a terminal reply to an input-text request into an InputTextResponse by the protocol type
 * the reply uses. The classic path hands the raw message to a new ClassicProto, whose inherited
 * doUnpack strips the framing, splits fields on the field separator and fills in the response code
 * and message. The PJ path is left entirely to UnpackUtil.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.form.InputTextResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.InputTextResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class InputTextUnpacker extends BaseUnpacker<InputTextResponse> {

    /**
     * A new ClassicProto per call keeps the protected response field of the base class from being
     * shared between replies.
     */
    @StrategyType(ProtoType.CLASSIC)
    private InputTextResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private InputTextResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, InputTextResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<InputTextResponse> {

        @Override
        protected InputTextResponse unpackResponse(String[] items) {
            // The highest index read below is 4, and the call passes 5; items[2] and items[3] are
            // set as code and message by doUnpack after this returns.
            items = UnpackUtil.concat(items, 5);
            return new InputTextResponseBuilder()
                    .text(items[4])
                    .build();
        }

        @Override
        protected InputTextResponse getResponse() {
            return new InputTextResponse();
        }
    }
}
