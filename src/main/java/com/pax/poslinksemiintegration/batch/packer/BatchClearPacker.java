/*
 * Packs a batch-clear request into one outgoing message in one of two forms. The CLASSIC form is a
 * frame holding command code B04 and the packed EDC type. The PJ form is a string built by
 * packSinglePjRequest from the whole request under the name BatchClear. Both forms come back as a
 * one-element list.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.BatchClearRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class BatchClearPacker extends BasePacker<BatchClearRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(BatchClearRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        // The fields are joined in a fixed order before packEndAndLrc runs, because that call
        // works on the finished string.
        stringBuilder.append(SemiPackUtil.packHeard("B04"))                //Command
                .append("\u001c")																   //FS
                .append(SemiPackUtil.packEdcType(request.getEdcType()));				   //EdcType



        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        // singletonList gives a fixed one-element list, so callers cannot add further messages to
        // it.
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(BatchClearRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("BatchClear", request);

        return Collections.singletonList(jsonRequest);
    }
}
