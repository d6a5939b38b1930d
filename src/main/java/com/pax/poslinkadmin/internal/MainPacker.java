/*
 * Static entry point that turns a request into a PackResult. It reads the packer class from the
 * request's PackerClassName annotation and hands the work to PackUtil.doPack. A null request and
 * an empty result from the resource-file packer are reported through the ret code rather than by
 * throwing.
 */
package com.pax.poslinkadmin.internal;

import com.pax.poslinkadmin.Request;
import com.pax.poslinkadmin.internal.annotation.PackerClassName;
import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.manage.packer.UpdateResourceFilePacker;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.PackResult;

public class MainPacker {

    private MainPacker() {
    }

    public static <T extends Request> PackResult pack(T baseRequest) throws Exception {
        // Callers that give no protocol get the classic one.
        return pack(baseRequest, ProtoType.CLASSIC);
    }

    public static <T extends Request> PackResult pack(T baseRequest, ProtoType protoType) throws Exception {
        PackResult packResult = new PackResult();
        if (baseRequest == null) {
            // A null request returns a result with ret -998, and the annotation lookup and packing
            // are skipped.
            packResult.ret = -998;
            return packResult;
        }
        PackerClassName packerClassName = baseRequest.getClass().getAnnotation(PackerClassName.class);
        if (packerClassName == null) {
            throw new IllegalArgumentException("Request must have packerClassName annotation");
        }

        // The annotation's packer class and the protocol type decide how PackUtil builds the pack
        // list.
        packResult = PackUtil.doPack(baseRequest, protoType, packerClassName.packerClass());
        // Because && stops early, the packer class is instantiated only when the list is non-null
        // and empty. An exception from that instantiation is printed and swallowed, so the result
        // from doPack is still returned.
        try {
            // An empty pack list from the resource file packer is reported as its own error code
            if (packResult.packList != null && packResult.packList.isEmpty() && packerClassName.packerClass().newInstance() instanceof UpdateResourceFilePacker) {
                packResult.ret = -994;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packResult;
    }
}
