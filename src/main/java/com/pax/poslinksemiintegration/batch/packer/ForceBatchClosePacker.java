/*
 * Packs a force-batch-close request in one of two forms. The CLASSIC form is a frame of command
 * code B02 and the request's time stamp. The PJ form is a string named ForceBatchClose. Both come
 * back as one-element lists.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.ForceBatchCloseRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class ForceBatchClosePacker extends BasePacker<ForceBatchCloseRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(ForceBatchCloseRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        stringBuilder.append(SemiPackUtil.packHeard("B02"))        //Command
                .append("\u001c")                                                    //FS
                .append(request.getTimeStamp());									//TimeStamp


        // The joined header and time stamp are closed here into the single frame that is returned.
        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(ForceBatchCloseRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("ForceBatchClose", request);

        return Collections.singletonList(jsonRequest);
    }
}
