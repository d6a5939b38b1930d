/*
 * Lists PICC reader errors as a numeric code plus an English message. Each constant is handed to
 * PiccException, and callers read it back through getErrMsg.
 */
package com.pax.poslinkperipheries.mifare;

public enum EPiccException {

    /**
     * Reader-layer codes use 0x61 to 0x66 (97 to 102 decimal), while the card-level codes below
     * are small integers plus -1.
     */
    DEVICES_ERR_UNEXPECTED(0x61, "UNEXPECTED ERROR", "未知异常"),
    DEVICES_ERR_INVALID_ARGUMENT(0x62, "INVALID ARGUMENT ERROR", ""),
    DEVICES_ERR_CONNECT(0x63, "CONNECT ERROR", "RPC I/O 连接异常"),
    DEVICES_ERR_NO_SUPPORT(0x64, "NOT SUPPORT", ""),
    DEVICES_ERR_NO_PERMISSION(0x65, "NO PERMISSION ERROR", ""),                         // 0x65(101):没有权限
    RPC_BUSY(0x66, "RPC BUSY", ""),                                                     // 0x66(102):RPC忙

    INTERFACE_CHIP_DOES_NOT_EXIST_OR_ABNORMAL(-1, "INTERFACE CHIP_DOES NOT EXIST OR ABNORMAL", "卡片未激活"),
    PARAMETER_ERROR(1, "PARAMETER ERROR", ""),                                          // 参数错误
    RF_MODULE_CLOSE(2, "RF MODULE CLOSE", ""),                                          // RF模块关闭
    NOT_DETECT_CARD(3, "NOT DETECT CARD", ""),                                          // 未侦测到卡片
    COMMUNICATION_CONFLICT(4, "COMMUNICATION CONFLICT", ""),
    PROTOCOL_ERROR_DATA(5, "PROTOCOL ERROR DATA", ""),                                  // 协议错误
    CARD_NO_ACTIVATION(19, "CARD NO ACTIVATION", "卡片未激活"),                          // 卡片未激活
    MULTI_CARD_CONFLICT(20, "MULTI CARD CONFLICT", ""),                                 // 检测到有多张卡片
    NO_RESPONSE_TIMEOUT(21, "NO RESPONSE TIMEOUT", ""),                                 // 响应超时
    PROTOCOL_ERROR(22, "PROTOCOL ERROR", ""),                                           // 协议错误
    COMMUNICATION_TRANSMISSION_ERROR(23, "COMMUNICATION TRANSMISSION ERROR", ""),       // 通讯错误
    M1_CARD_AUTHENTICATION_FAILURE(24, "M1 CARD AUTHENTICATION FAILURE", ""),           // MCard验证失败
    SECTOR_IS_NOT_CERTIFIED(25, "SECTOR IS NOT CERTIFIED", ""),                         // 未验证扇区
    VALUE_BLOCK_FORMAT_ERROR(26, "VALUE BLOCK FORMAT ERROR", ""),                       // VALUE BLOCK 格式错误
    CARD_IS_STILL_IN_SENSING_AREA(27, "CARD IS STILL IN SENSING AREA", ""),             // 卡片长时间持续在sensing area
    CARD_STATUS_ERROR(28, "CARD STATUS ERROR", ""),                                     // CARD卡状态错误
    UNKNOWN_ERROR(34, "UNKNOWN ERROR", "");                                             // 未知错误

    /**
     * These fields are public and mutable, and each constant is one shared instance, so any change
     * made directly or through a setter is seen by every later user of that constant.
     */
    public int     errCode;
    public String  errMsg;

    EPiccException(int code, String msgEn, String msgCn) {
        errCode = code;
        errMsg = msgEn;
    }

    public int getErrCodeFromBasement() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrCodeFromBasement(int code) {
        errCode = code;
    }

    /**
     * Replaces the message on the shared constant and returns that constant for chaining. After a
     * MifareClassic range check sets a detail, PARAMETER_ERROR keeps that text until the next call
     * overwrites it.
     */
    public EPiccException setErrMsgEn(String msg) {
        errMsg = msg;
        return this;
    }
    
}
