/*
 * Encodes an IncreaseKsnRequest as a single message, in either the classic delimited format or the
 * PJ JSON format, selected by the StrategyType annotations. Both paths return a singleton list.
 */
package com.pax.poslinkadmin.ped.packer;

import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.ped.IncreaseKsnRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public class IncreaseKsnPacker extends BasePacker<IncreaseKsnRequest> {

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(IncreaseKsnRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        stringBuilder.append(PackUtil.packHeard("A88")).append("\u001c")
                .append(PackUtil.packKeyType(request.getKeyType())).append("\u001c")
                .append(request.getKeySlot());

        // The frame ending and LRC are added last. Anything appended afterwards would fall outside
        // the checked text.
        String result = PackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(IncreaseKsnRequest request) {
        // Uses the command name IncreaseKsn and serializes the request object directly.
        String jsonRequest = PackUtil.packSinglePjRequest("IncreaseKsn", request);
        return Collections.singletonList(jsonRequest);
    }
}
