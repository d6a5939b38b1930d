/*
 * Decodes a PED information reply into a GetPedInformationResponse. The StrategyType annotations
 * pick the classic or PJ path. The classic path hands the raw message to ClassicProto, whose
 * unpackResponse receives the split items and reads fields four to eight. It then builds key slot
 * counts and lists of master/session and DUKPT key entries, using helpers that split nested
 * separators. The PJ path deserializes directly through UnpackUtil.
 */
package com.pax.poslinkadmin.ped.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinkadmin.internal.builder.ped.DukptKeyInformationBuilder;
import com.pax.poslinkadmin.internal.builder.ped.GetPedInformationResponseBuilder;
import com.pax.poslinkadmin.internal.builder.ped.MasterSessionKeyInformationBuilder;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinkadmin.ped.DukptKeyInformation;
import com.pax.poslinkadmin.ped.GetPedInformationResponse;
import com.pax.poslinkadmin.ped.MasterSessionKeyInformation;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.ArrayList;
import java.util.List;

public final class GetPedInformationUnpacker extends BaseUnpacker<GetPedInformationResponse> {

    @StrategyType(ProtoType.CLASSIC)
    private GetPedInformationResponse unpackResponseClassic(String msg) {
        ClassicProto classicProto = new ClassicProto();
        return classicProto.doUnpack(msg);
    }

    @StrategyType(ProtoType.PJ)
    private GetPedInformationResponse unpackResponsePj(String msg) {
        // Maps the PJ reply straight onto the response class, bypassing the classic field
        // positions.
        return UnpackUtil.unpackSinglePjResponse(msg, GetPedInformationResponse.class);
    }

    /**
     * Holds the classic field layout. Indexes 4 to 8 of the items carry the payload.
     */
    static class ClassicProto extends BaseClassicUnpacker<GetPedInformationResponse> {

        @Override
        protected GetPedInformationResponse unpackResponse(String[] items) {
            // Indexes up to 8 are read below, so concat is relied on to supply at least nine
            // entries.
            String[] ss = UnpackUtil.concat(items, 9);
            // Holds four comma-separated counts in the order master, session, DUKPT, AES DUKPT.
            // For example, "5,3,2,1" gives master 5, session 3, DUKPT 2 and AES DUKPT 1.
            String keySlotCount = ss[4];
            String tdkInfo = ss[6];
            String dkInfo = ss[7];
            String aesDkInfo = ss[8];
            String[] keySlot = keySlotCount.split(",");
            String[] ks = UnpackUtil.concat(keySlot, 4);
            String[] info = UnpackUtil.concat(tdkInfo.split("\u001d"), 3);

            return new GetPedInformationResponseBuilder()
                    .masterAvailableKeySlotCount(ks[0]).sessionAvailableKeySlotCount(ks[1])
                    .dukptAvailableKeySlotCount(ks[2]).aesDukptAvailableKeySlotCount(ks[3])
                    .tmk(setMasterSessionKeyInfo(ss[5])).tpk(setMasterSessionKeyInfo(info[0]))
                    .tak(setMasterSessionKeyInfo(info[1])).tdk(setMasterSessionKeyInfo(info[2]))
                    .dukptKey(setDukptKeyInfo(dkInfo)).aesDukptKey(setDukptKeyInfo(aesDkInfo))
                    .build();
        }

        private List<MasterSessionKeyInformation> setMasterSessionKeyInfo(String keyStr) {
            List<MasterSessionKeyInformation> list = new ArrayList<>();
            // An empty field means no keys, so the method returns an empty list instead of one
            // blank entry.
            if (keyStr.isEmpty()) {
                return list;
            }

            // Builds the separator from the hex value 1F, which is the ASCII unit separator. It is
            // not a regex metacharacter, so split matches it literally.
            String sep = String.valueOf ((char)Integer.parseInt("1F", 16));
            String[] subitem = keyStr.split(sep);
            for (String s : subitem) {
                // Each entry is split on commas, with slot in position 0 and KCV in position 1.
                String[] key = UnpackUtil.concat(s.split(","), 2);
                list.add(new MasterSessionKeyInformationBuilder().keySlot(key[0]).kcv(key[1]).build());
            }
            return list;
        }

        /**
         * Same list format as the master/session parser, but each entry has three comma-separated
         * parts: slot, KSN, KCV.
         */
        private List<DukptKeyInformation> setDukptKeyInfo(String keyStr) {
            List<DukptKeyInformation> list = new ArrayList<>();
            // An empty DUKPT field produces an empty list.
            if (keyStr.isEmpty()) {
                return list;
            }

            String sep = String.valueOf ((char)Integer.parseInt("1F", 16));
            String[] subitem = keyStr.split(sep);
            for (String s : subitem) {
                // Reads positions 0, 1 and 2 as slot, KSN and KCV.
                String[] key = UnpackUtil.concat(s.split(","), 3);
                list.add(new DukptKeyInformationBuilder().keySlot(key[0]).ksn(key[1]).kcv(key[2]).build());
            }
            return list;
        }

        @Override
        protected GetPedInformationResponse getResponse() {
            return new GetPedInformationResponse();
        }
    }
}
