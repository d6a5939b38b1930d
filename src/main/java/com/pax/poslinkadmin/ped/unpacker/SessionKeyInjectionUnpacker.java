/*
 * Decodes the reply to a session key injection into a SessionKeyInjectionResponse. The PJ path
 * maps the JSON reply through UnpackUtil. The classic path reads no payload fields.
 */
package com.pax.poslinkadmin.ped.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.ped.SessionKeyInjectionResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class SessionKeyInjectionUnpacker extends BaseUnpacker<SessionKeyInjectionResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private SessionKeyInjectionResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private SessionKeyInjectionResponse unpackResponsePj(String msg) {
        // Deserializes the PJ reply straight into SessionKeyInjectionResponse.
        return UnpackUtil.unpackSinglePjResponse(msg, SessionKeyInjectionResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<SessionKeyInjectionResponse> {

        @Override
        protected SessionKeyInjectionResponse unpackResponse(String[] items) {
            return response;
        }

        @Override
        protected SessionKeyInjectionResponse getResponse() {
            return new SessionKeyInjectionResponse();
        }
    }
}
