/*
 * Decodes a show-text-box reply into a ShowTextBoxResponse that carries the button pressed, the
 * signature status and data, and the entered text. Classic replies use a fresh ClassicProto on top
 * of BaseClassicUnpacker's framing and splitting. PJ replies are decoded by UnpackUtil.
 */
package com.pax.poslinkadmin.form.unpacker;

import com.pax.poslinkadmin.constant.SignatureStatus;
import com.pax.poslinkadmin.form.ShowTextBoxResponse;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.form.ShowTextBoxResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class ShowTextBoxUnpacker extends BaseUnpacker<ShowTextBoxResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private ShowTextBoxResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private ShowTextBoxResponse unpackResponsePj(String msg) {
        return UnpackUtil.unpackSinglePjResponse(msg, ShowTextBoxResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<ShowTextBoxResponse> {

        @Override
        protected ShowTextBoxResponse unpackResponse(String[] items) {
            // The call passes 8 because indexes 4 to 7 are read. For example, a reply split as
            // header, header, code, message, "1", status, data, "abc" gives button "1" and text
            // "abc", and items[5] is converted to a SignatureStatus.
            items = UnpackUtil.concat(items, 8);
            return new ShowTextBoxResponseBuilder()
                    .buttonNumber(items[4])
                    .signStatus(SignatureStatus.getValueByIndex(items[5]))
                    .signatureData(items[6])
                    .text(items[7])
                    .build();
        }

        @Override
        protected ShowTextBoxResponse getResponse() {
            return new ShowTextBoxResponse();
        }
    }
}
