/*
 * Builds an InputAccountResponse from a reply holding account input, through
 * UnpackUtil.unpackSinglePjResponse for PJ and ClassicProto for CLASSIC. The classic path maps
 * items 4 to 11 to entry mode, three tracks, PAN, expiry, QR code and KSN. It takes the card
 * holder from the key-value extension at item 12 and the ETB value from item 13.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.constant.EntryMode;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.InputAccountResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.InputAccountResponse;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class InputAccountUnpacker extends BaseUnpacker<InputAccountResponse> {

    @StrategyType(ProtoType.PJ)
    private InputAccountResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, InputAccountResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private InputAccountResponse unpackResponseClassic(String response) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<InputAccountResponse> {

        @Override
        protected InputAccountResponse unpackResponse(String[] items) {
            // 14 is one past index 13, the ETB field, which is the last field read.
            items = UnpackUtil.concat(items, 14);
            String additionalInfoStr = items[12];
            // Only the CARDHOLDER key is looked up in this map, with "" passed as the fallback.
            Map<String, String> extDataMap = UnpackUtil.getExtDataMap(additionalInfoStr);
            // Entry mode is resolved from its text by EntryMode.getValueByIndex; the track, PAN,
            // expiry, QR, KSN and ETB fields pass through as raw strings.
            return new InputAccountResponseBuilder()
                    .entryMode(EntryMode.getValueByIndex(items[4]))
                    .track1Data(items[5])
                    .track2Data(items[6])
                    .track3Data(items[7])
                    .pan(items[8])
                    .expiryDate(items[9])
                    .qrCode(items[10])
                    .ksn(items[11])
                    .cardHolder(UnpackUtil.getOrDefault(extDataMap, "CARDHOLDER", ""))
                    .etb(items[13])
                    .build();
        }

        @Override
        protected InputAccountResponse getResponse() {
            return new InputAccountResponse();
        }

    }
}
