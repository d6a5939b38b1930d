/*
 * Packs a batch-close request in one of two forms. The CLASSIC form is a frame with command code
 * B00, the request's time stamp and an additional-data field. The PJ form is a string built by
 * packSinglePjRequest under the name BatchClose. Either way the caller receives a one-element
 * list.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.BatchCloseRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class BatchClosePacker extends BasePacker<BatchCloseRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(BatchCloseRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        stringBuilder.append(SemiPackUtil.packHeard("B00")) 			//Command
                .append("\u001c")																//FS
                .append(request.getTimeStamp())										//TimeStamp
                .append("\u001c")																//FS
                .append(SemiPackUtil.formatAddition(SemiPackUtil.makeAdditional(											//format value to key sequence
						request.getMultiMerchant()														//Multi-Merchant ID
				)));


        // packEndAndLrc receives the string as it stands at this point, so any field appended
        // after this call would not be in the returned frame.
        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(BatchCloseRequest request) {
        String jsonRequest = SemiPackUtil.packSinglePjRequest("BatchClose", request);

        return Collections.singletonList(jsonRequest);
    }
}
