/*
 * Packs a SAF-upload request in one of two forms. The CLASSIC form is a frame of command code B08
 * plus the packed SAF indicator. The PJ form is a string named SafUpload. Each result is a
 * one-element list.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.SafUploadRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class SafUploadPacker extends BasePacker<SafUploadRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(SafUploadRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        stringBuilder.append(SemiPackUtil.packHeard("B08"))        //Command
                .append("\u001c")															//FS
                .append(SemiPackUtil.packSafIndicator(request.getSafIndicator()));	 // SAF indicator


        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(SafUploadRequest request) {
        // Apart from the request, the name SafUpload is the only input that differs from the other
        // PJ packers.
        String jsonRequest = SemiPackUtil.packSinglePjRequest("SafUpload", request);

        return Collections.singletonList(jsonRequest);
    }
}
