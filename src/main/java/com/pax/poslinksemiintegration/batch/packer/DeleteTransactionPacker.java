/*
 * Packs a delete-transaction request into one outgoing message. The CLASSIC form lays out command
 * code B12 followed by eight FS-separated fields taken from the request. The last of these is an
 * optional tagged global UID. The PJ form hands the whole request to packSinglePjRequest under the
 * name DeleteTransaction. Both results are wrapped as one-element lists.
 */
package com.pax.poslinksemiintegration.batch.packer;

import com.pax.poslinksemiintegration.batch.DeleteTransactionRequest;
import com.pax.poslinksemiintegration.internal.util.SemiPackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class DeleteTransactionPacker extends BasePacker<DeleteTransactionRequest> {
    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(DeleteTransactionRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();

        // Every separator is appended unconditionally, so an empty field still holds its slot and
        // the fields after it keep their positions.
        stringBuilder.append(SemiPackUtil.packHeard("B12"))        //Command Code
                .append("\u001c")                                                    //FS
                .append(SemiPackUtil.packEdcType(request.getEdcType()))        //EDC Type
                .append("\u001c")                                                    //FS
                .append(SemiPackUtil.packTransactionType(request.getTransactionType()))    //Transaction Type
                .append("\u001c")                                                    //FS
                .append(SemiPackUtil.packCardType(request.getCardType()))    //Card Type
                .append("\u001c")                                                    //FS
                .append(request.getRecordNumber())                            //Record Number
                .append("\u001c")                                                    //FS
                .append(request.getOriginalReferenceNumber())                //Original Reference Number
                .append("\u001c")                                                    //FS
                .append(request.getAuthorizationCode())                        //Authorization Code
                .append("\u001c")                                                    //FS
                .append(request.getEcrReferenceNumber())                    //ECR Reference Number
                .append("\u001c")                                                    //FS
                .append(SemiPackUtil.isEmpty(request.getGlobalUid()) ? "" : "GLOBALUID=" + request.getGlobalUid());



        String result = SemiPackUtil.packEndAndLrc(stringBuilder.toString());

        return Collections.singletonList(result);
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(DeleteTransactionRequest request) {
        // The classic branch tags the global UID itself, but here the request object is passed
        // along whole and its conversion is left to packSinglePjRequest.
        String jsonRequest = SemiPackUtil.packSinglePjRequest("DeleteTransaction", request);

        return Collections.singletonList(jsonRequest);
    }
}
