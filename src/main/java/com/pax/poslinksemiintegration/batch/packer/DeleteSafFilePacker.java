/*
 * Packs a delete-SAF-file request in one of two forms. The CLASSIC form is a frame of command code
 * B10 and the packed SAF indicator. The PJ form is a string built from the whole request under the
 * name DeleteSafFile.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.DeleteSafFileRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class DeleteSafFilePacker extends BasePacker<DeleteSafFileRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(DeleteSafFileRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        stringBuilder.append(SemiPackUtil.packHeard("B10"))        //Command
                .append("\u001c")															   //FS
                .append(SemiPackUtil.packSafIndicator(request.getSafIndicator()));	   // SAF indicator

        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        // singletonList gives a fixed one-element list, so callers cannot add further messages to
        // it.
        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(DeleteSafFileRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("DeleteSafFile", request);

        return Collections.singletonList(jsonRequest);
    }
}
