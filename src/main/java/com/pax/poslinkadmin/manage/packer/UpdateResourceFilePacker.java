package com.pax.poslinkadmin.manage.packer;

import com.google.gson.Gson;
import com.pax.poslinkadmin.constant.TargetDevice;
import com.pax.poslinkadmin.internal.POSLinkCommon;
import com.pax.poslinkadmin.internal.util.PackUtil;
import com.pax.poslinkadmin.internal.util.PoslinkGson;
import com.pax.poslinkadmin.manage.UpdateResourceFileRequest;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BasePacker;
import com.pax.posmodel.internal.annotation.StrategyType;
import com.pax.posmodel.internal.model.UpdateResourceJsonEntity;
import com.pax.posmodel.internal.util.LibLoadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UpdateResourceFilePacker extends BasePacker<UpdateResourceFileRequest> {

    private int packsize=3000;

    public void setPackageSize(int value) {
        this.packsize = value;
    }

    @StrategyType(ProtoType.PJ)
    private List<String> doPackPj(UpdateResourceFileRequest request) {
        List<String> packResult = packUpdateResource(request, packsize);
        return packResult;
    }

    @StrategyType(ProtoType.CLASSIC)
    private List<String> doPackClassic(UpdateResourceFileRequest request) {
        List<String> list = packUpdateResource(request, packsize);
        return list;
    }

    private List<String> packUpdateResource(UpdateResourceFileRequest request,int packageSize){
        List<String> list = new ArrayList<>();
        File file = new File(request.getFileUrl());
        if (file.exists() && (packageSize > 0)){
            long allbyte = file.length();
            long count;
            if (allbyte % packageSize == 0) {
                count = allbyte / packageSize;
            } else {
                count = (allbyte / packageSize + 1);
            }
            int index = 0;
            String flag = null;
            String packMsg = null;
            while (index < count){
                // "0" marks the last package, "1" means more follow
                flag = "";
                if (index == count-1){
                    flag += "0";
                }else{
                    flag += "1";
                }
                if (protoType == ProtoType.CLASSIC){
                    final String data =  file.getAbsolutePath();
                    packMsg = packUpdateResourceClassic(index,data,flag, request.getFileType().getIndex(), request.getTargetDevice());
                }else{
                    if (!LibLoadHelper.loadGsonLib()){
                        return list;
                    }
                    packMsg = packUpdateResourceItem(index,file.getAbsolutePath(),request.getFileType().getIndex(), flag, request.getTargetDevice(), packageSize);
                }
                list.add(packMsg);
                index++;
            }
        }
        return list;
    }

    private String packUpdateResourceItem(int packageNum, String filePath, String packageType,
                         String flag,TargetDevice targetDevice,int packageSize) {
        String offset = String.valueOf(packageNum * packageSize); //offset
        String requestStr = packUpdateResourceJson(packageType, offset, flag, filePath, targetDevice);
        return requestStr;
    }

    private String packUpdateResourceJson(String packageType, String offset, String flag, String data, TargetDevice targetDevice){
        try {
            Gson gson = PoslinkGson.getGson();
            UpdateResourceJsonEntity updateResourceJsonEntity = new UpdateResourceJsonEntity();
            updateResourceJsonEntity.setVersion("2.00");

            UpdateResourceJsonEntity.Request request = new UpdateResourceJsonEntity.Request();
            request.setCommand("UpdateResourceFile");

            UpdateResourceJsonEntity.Properties properties = new UpdateResourceJsonEntity.Properties();
            properties.setData(data);
            properties.setOffset(offset);
            properties.setFlag(flag);
            properties.setPackageType(packageType);
            properties.setTargetDevice(PackUtil.packTargetDevice(targetDevice));

            request.setProperties(properties);

            List<UpdateResourceJsonEntity.Request> requestList = new ArrayList<UpdateResourceJsonEntity.Request>();
            requestList.add(request);

            updateResourceJsonEntity.setRequest(requestList);
            String jsonStr = gson.toJson(updateResourceJsonEntity);
            return jsonStr;
        } catch (Exception e) {
            return "";
        }
    }

    private String packUpdateResourceClassic(int packageNum, String filepath,
                    String flag,String fileType,TargetDevice targetDevice) {
        String packBuf = "";
        packBuf += ("A18");
        packBuf += ("\u001c");
        packBuf += ("1.59");
        String tempStr = "\u001c";
        tempStr += (packsize * packageNum);
        tempStr += ("\u001c");
        tempStr += filepath;
        tempStr += "\u001c";
        tempStr += flag;
        tempStr += "\u001c";
        tempStr += fileType;
        tempStr += "\u001c";
        tempStr += PackUtil.packTargetDevice(targetDevice);

        packBuf += tempStr;
        packBuf += ("\u0003");
        char c = POSLinkCommon.lrc(packBuf);
        packBuf = "\u0002" + packBuf + c;
        return packBuf;
    }

}
