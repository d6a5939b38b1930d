/*
 * Decodes the reply to a KSN increase into an IncreaseKsnResponse. The classic path runs the
 * message through ClassicProto, which takes the KSN from field 4. The PJ path maps the JSON reply
 * directly.
 */
package com.pax.poslinkadmin.ped.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.ped.IncreaseKsnResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.ped.IncreaseKsnResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public class IncreaseKsnUnpacker extends BaseUnpacker<IncreaseKsnResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private IncreaseKsnResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private IncreaseKsnResponse unpackResponsePj(String msg) {
        // The PJ path deserializes straight into IncreaseKsnResponse.
        return UnpackUtil.unpackSinglePjResponse(msg, IncreaseKsnResponse.class);
    }

    static class ClassicProto extends BaseClassicUnpacker<IncreaseKsnResponse> {

        @Override
        protected IncreaseKsnResponse unpackResponse(String[] items) {
            // Only index 4 is read, and concat is asked for eight entries.
            String[] ss = UnpackUtil.concat(items, 8);
            // The KSN is the sole field taken from the classic reply.
            return new IncreaseKsnResponseBuilder().ksn(ss[4]).build();
        }

        @Override
        protected IncreaseKsnResponse getResponse() {
            return new IncreaseKsnResponse();
        }
    }
}
