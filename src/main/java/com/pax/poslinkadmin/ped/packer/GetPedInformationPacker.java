/*
 * Turns a GetPedInformationRequest into one outgoing message, with the protocol chosen through the
 * StrategyType annotations. The classic path builds a delimited text frame and the PJ path builds
 * a JSON request. Both paths return a one-element list.
 */
package com.pax.poslinkadmin.ped.packer;

import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.ped.GetPedInformationRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class GetPedInformationPacker extends BasePacker<GetPedInformationRequest> {

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(GetPedInformationRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        stringBuilder.append(PackUtil.packHeard("A86")).append("\u001c")
                .append(PackUtil.packKeyType(request.getKeyType())).append("\u001c")
                .append(request.getKeySlot());

        // packEndAndLrc closes the frame and adds its LRC over the assembled text, so every field
        // must be appended before this call.
        String result = PackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(GetPedInformationRequest request) {
        // Packs the whole request under the command name GetPedInfo. The classic field order plays
        // no part on this path.
        String jsonRequest = PackUtil.packSinglePjRequest("GetPedInfo", request);
        return Collections.singletonList(jsonRequest);
    }
}
