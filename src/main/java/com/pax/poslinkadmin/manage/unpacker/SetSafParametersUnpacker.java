/*
 * Turns the device reply to a SAF settings change into a SetSafParametersResponse, through
 * UnpackUtil.unpackSinglePjResponse for PJ and ClassicProto for CLASSIC. The classic path reads no
 * reply items and returns the inherited response field unchanged.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.SetSafParametersResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class SetSafParametersUnpacker extends BaseUnpacker<SetSafParametersResponse> {

    @StrategyType(ProtoType.PJ)
    private SetSafParametersResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, SetSafParametersResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private SetSafParametersResponse unpackResponseClassic(String response) {
        // A new ClassicProto is made per reply, so calls share no state.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<SetSafParametersResponse> {

        @Override
        protected SetSafParametersResponse unpackResponse(String[] items) {
            // items is not read; the result is whatever the inherited response field holds.
            return response;
        }

        @Override
        protected SetSafParametersResponse getResponse() {
            // Supplies a new, empty SetSafParametersResponse on each call.
            return new SetSafParametersResponse();
        }

    }
}
