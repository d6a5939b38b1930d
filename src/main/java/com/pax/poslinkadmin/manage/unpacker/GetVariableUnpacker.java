/*
 * Fills a GetVariableResponse from a device reply. PJ replies go through
 * UnpackUtil.unpackSinglePjResponse. Classic replies go through ClassicProto, which takes five
 * variable values from fixed positions and reads the multi-merchant data from a key-value
 * extension field.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.GetVariableResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.GetVariableResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class GetVariableUnpacker extends BaseUnpacker<GetVariableResponse> {

    @StrategyType(ProtoType.PJ)
    private GetVariableResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, GetVariableResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private GetVariableResponse unpackResponseClassic(String response) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<GetVariableResponse> {

        @Override
        protected GetVariableResponse unpackResponse(String[] items) {
            // 10 covers indexes up to 9, the extension field.
            items = UnpackUtil.concat(items, 10);
            String additionalInfoStr = items[9];
            // Item 9 becomes a map first, so unpackMultiMerchant can find its entries by key
            // instead of by position.
            Map<String, String> extDataMap = UnpackUtil.getExtDataMap(additionalInfoStr);
            // Variable values 1 to 5 come from items 4 to 8 in order, as raw strings.
            return new GetVariableResponseBuilder()
                    .variableValue1(items[4])
                    .variableValue2(items[5])
                    .variableValue3(items[6])
                    .variableValue4(items[7])
                    .variableValue5(items[8])
                    .multiMerchant(UnpackUtil.unpackMultiMerchant(extDataMap))
                    .build();
        }

        @Override
        protected GetVariableResponse getResponse() {
            return new GetVariableResponse();
        }

    }
}
