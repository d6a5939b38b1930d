/*
 * Encodes a SessionKeyInjectionRequest, the type that names this packer in its annotation, as one
 * classic frame or one PJ JSON request. The choice between them is made by the StrategyType
 * annotations.
 */
package com.pax.poslinkadmin.ped.packer;

import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.ped.SessionKeyInjectionRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class SessionKeyInjectionPacker extends BasePacker<SessionKeyInjectionRequest> {

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(SessionKeyInjectionRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        stringBuilder.append(PackUtil.packHeard("A82")).append("\u001c")
                .append(request.getSourceKeyType()).append("\u001c")
                .append(request.getSourceKeyIndex()).append("\u001c")
                .append(PackUtil.packDestinationKeyType(request.getDestinationKeyType())).append("\u001c")
                .append(request.getDestinationKeyIndex()).append("\u001c")
                .append(request.getDestinationKeyValue()).append("\u001c")
                .append(PackUtil.packCheckMode(request.getCheckMode())).append("\u001c")
                .append(request.getCheckBuffer());

        // Terminates the frame and adds the LRC over everything appended above.
        String result = PackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(SessionKeyInjectionRequest request) {
        // Sends the request under the command name SessionKeyInjection.
        String jsonRequest = PackUtil.packSinglePjRequest("SessionKeyInjection", request);
        return Collections.singletonList(jsonRequest);
    }
}
