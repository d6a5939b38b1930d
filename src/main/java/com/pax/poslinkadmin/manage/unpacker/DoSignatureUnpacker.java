/*
 * Builds a DoSignatureResponse from a device reply, through UnpackUtil.unpackSinglePjResponse for
 * PJ and the nested ClassicProto for CLASSIC. In the classic path, unpackResponse reads none of
 * the items and returns the inherited response field as it stands.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.DoSignatureResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class DoSignatureUnpacker extends BaseUnpacker<DoSignatureResponse> {

    @StrategyType(ProtoType.PJ)
    private DoSignatureResponse unpackResponsePj(String response) {
        DoSignatureResponse doSignatureResponse = UnpackUtil.unpackSinglePjResponse(response, DoSignatureResponse.class);
        return doSignatureResponse;
    }

    @StrategyType(ProtoType.CLASSIC)
    private DoSignatureResponse unpackResponseClassic(String response) {
        // A new ClassicProto is made per reply, so calls share no state.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<DoSignatureResponse> {

        @Override
        protected DoSignatureResponse unpackResponse(String[] items) {
            // The items array is not read; the result is the inherited response field, not a newly
            // built object.
            return response;
        }

        @Override
        protected DoSignatureResponse getResponse() {
            // Supplies a new, empty DoSignatureResponse each time it is called.
            return new DoSignatureResponse();
        }
    }
}
