/*
 * Reads a reply holding SAF settings into a GetSafParametersResponse, through
 * UnpackUtil.unpackSinglePjResponse for PJ and ClassicProto.unpackResponse for CLASSIC. The
 * classic fields at items 4 to 15 follow the same order that SetSafParametersPacker writes after
 * its A54 header. That order is: mode, three offline fields, max number, total ceiling, two
 * per-card-type amount lists, upload mode, interval, delete confirmation and upload indicator.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.constant.DeleteSafConfirmation;
import com.pax.poslinkadmin.constant.SafMode;
import com.pax.poslinkadmin.constant.SafUploadIndicator;
import com.pax.poslinkadmin.constant.SafUploadMode;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.GetSafParametersResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.GetSafParametersResponse;
import com.pax.poslinkadmin.util.OfflineInformationResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

public final class GetSafParametersUnpacker extends BaseUnpacker<GetSafParametersResponse> {

    @StrategyType(ProtoType.PJ)
    private GetSafParametersResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, GetSafParametersResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private GetSafParametersResponse unpackResponseClassic(String response) {
        // A fresh ClassicProto is made for each reply.
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<GetSafParametersResponse> {

        @Override
        protected GetSafParametersResponse unpackResponse(String[] items) {
            // 16 is one past index 15, the upload indicator, which is the last field read.
            items = UnpackUtil.concat(items, 16);
            // Enum fields are resolved from their text with getValueByIndex. The two per-card-type
            // amounts go through unPackCardAmount, the reverse of packCardAmount on the packing
            // side. Items 5 to 7 are passed to OfflineInformationResponse in reply order.
            return new GetSafParametersResponseBuilder()
                    .safMode(SafMode.getValueByIndex(items[4]))
                    .offlineInformation(new OfflineInformationResponse(items[5], items[6], items[7]))
                    .maxNumber(items[8])
                    .totalCeilingAmount(items[9])
                    .ceilingAmountPerCardType(UnpackUtil.unPackCardAmount(items[10]))
                    .haloPerCardType(UnpackUtil.unPackCardAmount(items[11]))
                    .uploadMode(SafUploadMode.getValueByIndex(items[12]))
                    .autoUploadIntervalTime(items[13])
                    .deleteSafConfirmation(DeleteSafConfirmation.getValueByIndex(items[14]))
                    .safUploadIndicator(SafUploadIndicator.getValueByIndex(items[15]))
                    .build();
        }

        @Override
        protected GetSafParametersResponse getResponse() {
            return new GetSafParametersResponse();
        }

    }
}
