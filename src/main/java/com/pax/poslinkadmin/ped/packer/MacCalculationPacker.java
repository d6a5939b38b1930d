/*
 * Encodes a MacCalculationRequest for either protocol, selected by the StrategyType annotations.
 * Classic output is one delimited frame with eight fields after the header. PJ output is one JSON
 * request. Each path returns a one-element list.
 */
package com.pax.poslinkadmin.ped.packer;

import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.ped.MacCalculationRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class MacCalculationPacker extends BasePacker<MacCalculationRequest> {

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(MacCalculationRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        // Fields follow the A84 header in a fixed order: input data, encryption bitmap, MAC key
        // slot, work mode, encryption key slot, padding char, MAC key type, KSN flag. They are
        // read by position, so dropping or reordering a separator shifts every later field. Work
        // mode, MAC key type and KSN flag go through PackUtil converters, while the rest are the
        // request's strings appended as they stand.
        stringBuilder.append(PackUtil.packHeard("A84")).append("\u001c")
                .append(request.getInputData()).append("\u001c")
                .append(request.getEncryptionBitmap()).append("\u001c")
                .append(request.getMacKeySlot()).append("\u001c")
                .append(PackUtil.packMacWorkMode(request.getMacWorkMode())).append("\u001c")
                .append(request.getEncryptionKeySlot()).append("\u001c")
                .append(request.getPaddingChar()).append("\u001c")
                .append(PackUtil.packMacKeyType(request.getMacKeyType())).append("\u001c")
                .append(PackUtil.packKsnFlag(request.getKsnFlag()));

        // Closes the frame and appends its LRC once all eight fields are in place.
        String result = PackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(MacCalculationRequest request) {
        // Sends the request under the command name MacCalculation. The classic field order and
        // converters do not apply here.
        String jsonRequest = PackUtil.packSinglePjRequest("MacCalculation", request);
        return Collections.singletonList(jsonRequest);
    }
}
