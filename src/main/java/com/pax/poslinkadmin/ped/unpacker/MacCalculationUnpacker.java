/*
 * Decodes a MAC calculation reply into a MacCalculationResponse. The classic path lets
 * ClassicProto take the result data and KSN from fields 4 and 5. The PJ path deserializes the JSON
 * reply through UnpackUtil.
 */
package com.pax.poslinkadmin.ped.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.ped.MacCalculationResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.ped.MacCalculationResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class MacCalculationUnpacker extends BaseUnpacker<MacCalculationResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private MacCalculationResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private MacCalculationResponse unpackResponsePj(String msg) {
        // The PJ reply maps directly onto MacCalculationResponse.
        return UnpackUtil.unpackSinglePjResponse(msg, MacCalculationResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<MacCalculationResponse> {

        @Override
        protected MacCalculationResponse unpackResponse(String[] items) {
            // Fields 4 and 5 are read, so concat is relied on to yield at least six entries.
            String[] ss = UnpackUtil.concat(items, 6);
            // Field 4 becomes the result data and field 5 the KSN, in that order.
            return new MacCalculationResponseBuilder()
                    .resultData(ss[4]).ksn(ss[5])
                    .build();
        }

        @Override
        protected MacCalculationResponse getResponse() {
            return new MacCalculationResponse();
        }
    }
}
