package com.pax.poslinkadmin.manage.packer;

import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.manage.SetSafParametersRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.util.PaxStringBuilder;

import java.util.Collections;
import java.util.List;

public final class SetSafParametersPacker extends BasePacker<SetSafParametersRequest> {
    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(SetSafParametersRequest request) {
        // The whole request is passed along with the command name, so PackUtil decides the PJ
        // field layout.
        String stringBuffer = PackUtil.packSinglePjRequest("SetSafParameters", request);
        return Collections.singletonList(stringBuffer);
    }

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(SetSafParametersRequest request) {
        PaxStringBuilder stringBuilder = new PaxStringBuilder();
        // The field order is fixed: header, SAF mode, offline start, offline end, offline duration
        // in days, max number, total ceiling, per-card-type ceiling, per-card-type halo, upload
        // mode, auto-upload interval, delete confirmation and upload indicator. Every separator is
        // written even when a field is empty, so positions never shift. A null
        // getOfflineInformation() turns all three offline fields into empty strings.
        stringBuilder
                .append(PackUtil.packHeard("A54"))
                .append("\u001c")
                .append(PackUtil.packSafMode(request.getSafMode()))
                .append("\u001c")
                .append(request.getOfflineInformation() == null ? "" : request.getOfflineInformation().getStartOfflineDateTime())
                .append("\u001c")
                .append(request.getOfflineInformation() == null ? "" : request.getOfflineInformation().getEndOfflineDateTime())
                .append("\u001c")
                .append(request.getOfflineInformation() == null ? "" : request.getOfflineInformation().getDurationOfflineInDays())
                .append("\u001c")
                .append(request.getMaxNumber())
                .append("\u001c")
                .append(request.getTotalCeilingAmount())
                .append("\u001c")
                .append(PackUtil.packCardAmount(request.getCeilingAmountPerCardType()))
                .append("\u001c")
                .append(PackUtil.packCardAmount(request.getHaloPerCardType()))
                .append("\u001c")
                .append(PackUtil.packSafUploadMode(request.getUploadMode()))
                .append("\u001c")
                .append(request.getAutoUploadIntervalTime())
                .append("\u001c")
                .append(PackUtil.packDeleteSafConfirmation(request.getDeleteSafConfirmation()))
                .append("\u001c")
                .append(PackUtil.packSafUploadIndicator(request.getSafUploadIndicator()));

        // packEndAndLrc gets the fully joined body, so it has to run after every field is
        // appended.
        String result = PackUtil.packEndAndLrc(stringBuilder.toString());
        return Collections.singletonList(result);
    }

}
