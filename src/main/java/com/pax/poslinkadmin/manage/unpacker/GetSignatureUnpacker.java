/*
 * Turns a reply carrying signature data into a GetSignatureResponse, through
 * UnpackUtil.unpackSinglePjResponse for PJ and ClassicProto for CLASSIC. The classic path keeps a
 * single field.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.GetSignatureResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.GetSignatureResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class GetSignatureUnpacker extends BaseUnpacker<GetSignatureResponse> {

    @StrategyType(ProtoType.PJ)
    private GetSignatureResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, GetSignatureResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private GetSignatureResponse unpackResponseClassic(String response) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<GetSignatureResponse> {

        @Override
        protected GetSignatureResponse unpackResponse(String[] items) {
            // 7 is one past index 6, the only field read; items 4 and 5 are passed over and not
            // kept.
            items = UnpackUtil.concat(items, 7);
            return new GetSignatureResponseBuilder()
                    .signatureData(items[6])
                    .build();
        }

        @Override
        protected GetSignatureResponse getResponse() {
            // Returns a new, empty GetSignatureResponse on each call.
            return new GetSignatureResponse();
        }

    }
}
