/*
 * Turns a device reply to a file check into a CheckFileResponse. PJ replies go to
 * UnpackUtil.unpackSinglePjResponse. Classic replies go to the nested ClassicProto, whose
 * inherited doUnpack hands unpackResponse the reply fields as a String array. Only the checksum is
 * taken from that array.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.CheckFileResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.CheckFileResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class CheckFileUnpacker extends BaseUnpacker<CheckFileResponse> {

    @StrategyType(ProtoType.PJ)
    private CheckFileResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, CheckFileResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private CheckFileResponse unpackResponseClassic(String response) {
        // A new ClassicProto is made for each reply, so no parse state carries from one call to
        // the next.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<CheckFileResponse> {

        @Override
        protected CheckFileResponse unpackResponse(String[] items) {
            // concat is passed 5, one past index 4, the checksum field read below.
            items = UnpackUtil.concat(items, 5);
            return new CheckFileResponseBuilder()
                    .checkSum(items[4])
                    .build();
        }

        @Override
        protected CheckFileResponse getResponse() {
            // Hands out a fresh, empty CheckFileResponse on each call.
            return new CheckFileResponse();
        }

    }
}
