/*
 * Reads a device's init reply into an InitResponse, with PJ replies mapped by
 * UnpackUtil.unpackSinglePjResponse. For classic replies, ClassicProto takes identity and display
 * fields from fixed positions. It looks up app name, app version and Wi-Fi MAC in the key-value
 * extension at item 10. It expands item 12, a string of flag characters, into a
 * HardwareConfigurationBitmap through unpackHardwareCfgBitmap.
 */
package com.pax.poslinkadmin.manage.unpacker;

import com.pax.poslinkadmin.constant.AppActivated;
import com.pax.poslinkadmin.constant.ProtocolFlag;
import com.pax.poslinkadmin.constant.TouchscreenStatus;
import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.manage.InitResponseBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.manage.InitResponse;
import com.pax.poslinkadmin.util.HardwareConfigurationBitmap;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

public final class InitUnpacker extends BaseUnpacker<InitResponse> {

    @StrategyType(ProtoType.PJ)
    private InitResponse unpackResponsePj(String response) {
        return UnpackUtil.unpackSinglePjResponse(response, InitResponse.class);
    }

    @StrategyType(ProtoType.CLASSIC)
    private InitResponse unpackResponseClassic(String response) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(response);
    }

    static class ClassicProto extends BaseClassicUnpacker<InitResponse> {

        @Override
        protected InitResponse unpackResponse(String[] items) {
            // 16 is one past index 15, the protocol flag, which is the last field read.
            items = UnpackUtil.concat(items, 16);
            String additionalInfoStr = items[10];
            // getOrDefault below is given "" as the fallback for each of APPNAME, APPVERSION and
            // WIFIMAC.
            Map<String, String> extDataMap = UnpackUtil.getExtDataMap(additionalInfoStr);
            return new InitResponseBuilder()
                    .sn(items[4])
                    .modelName(items[5])
                    .osVersion(items[6])
                    .macAddress(items[7])
                    .linesPerScreen(items[8])
                    .charsPerLine(items[9])
                    .appName(UnpackUtil.getOrDefault(extDataMap, "APPNAME", ""))
                    .appVersion(UnpackUtil.getOrDefault(extDataMap, "APPVERSION", ""))
                    .wifiMac(UnpackUtil.getOrDefault(extDataMap, "WIFIMAC", ""))
                    .touchscreen(TouchscreenStatus.getValueByIndex(items[11]))
                    .hardwareConfigurationBitmap(unpackHardwareCfgBitmap(items[12]))
                    .appActivated(AppActivated.getValueByIndex(items[13]))
                    .licenseExpiry(items[14])
                    .protocolFlag(ProtocolFlag.getValueByIndex(items[15]))
                    .build();
        }

        /**
         * Each character of item becomes one array element, and concat is asked for 8 so that
         * indexes 0 to 7 can be read. A flag is true only when its character is exactly "1". For
         * example, "10100001" gives magstripe, emvContactless and touchscreen true and the other
         * five false.
         */
        private HardwareConfigurationBitmap unpackHardwareCfgBitmap(String item) {
            char[] chars = item.toCharArray();
            String[] items = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                // Characters are made into strings so that the String-array concat helper can be
                // reused.
                items[i] = "" + chars[i];
            }
            items = UnpackUtil.concat(items, 8);
            // Any character other than "1", such as "0" or a blank, reads as false.
            return HardwareConfigurationBitmap.builder()
                    .magstripe("1".equals(items[0]))
                    .emvChip("1".equals(items[1]))
                    .emvContactless("1".equals(items[2]))
                    .cameraFront("1".equals(items[3]))
                    .laserScanner("1".equals(items[4]))
                    .cameraRear("1".equals(items[5]))
                    .printer("1".equals(items[6]))
                    .touchscreen("1".equals(items[7]))
                    .build();
        }

        /**
         * Returns a new, empty InitResponse on each call.
         */
        @Override
        protected InitResponse getResponse() {
            return new InitResponse();
        }

    }
}
