/*
 * Lists ICC error kinds, each with a numeric code and an English message. The constructor also
 * takes a third, Chinese message but does not store it. Codes 97 to 102 are general device errors
 * and 1 to 8 are card-reader errors. ReflectIcc maps platform codes onto these constants, and
 * PaxIccException takes its code and message from them.
 */
package com.pax.poslinkperipheries.icc;

/**
 * 開發平台ICC异常类
 */
public enum EIccPaxException {
    DEVICES_ERR_UNEXPECTED(97, "unexpected error", "未知异常")
    , DEVICES_ERR_INVALID_ARGUMENT(98, "invalid argument error", "参数错误")
    , DEVICES_ERR_CONNECT(99, "connect error", "RPC I/O 连接异常")
    , DEVICES_ERR_NO_SUPPORT(100, "not support error", "不支持")
    , DEVICES_ERR_NO_PERMISSION(101, "no permission error", "无权限异常")
    , ERROR_DISABLED(102, "module disabled", "模块被禁用")

    , ICC_ERR_TIMEOUT(1, "timeout error", "通信超时")//通信超时
    , ICC_ERR_PULLOUT_CARD(2, "pullout card error", "交易中卡被拨出")//交易中卡被拨出
    , ICC_ERR_PARITY(3, "parity error", "奇偶错误")//奇偶错误
    , ICC_ERR_CHANNEL(4, "channel error", "选择通道错误")//选择通道错误
    , ICC_ERR_DATA_LEN(5, "data length error", "发送数据太长(LC)")//发送数据太长
    , ICC_ERR_PROTOCOL(6, "protocol error", "卡片协议错误(不为T＝0或T＝1)")//卡片协议错误
    , ICC_ERR_NO_RESET(7, "no reset error", "没有复位卡片")//没有复位卡片
    , ICC_ERR_NOT_CALL(8, "not call error", "不能通信或没上电")//不能通信或没上电
    ;


    public int    errCode;
    public String errMsg;

    EIccPaxException(int errCode, String errMsg, String msgCn) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * Returns errCode, not ordinal(). For example, ICC_ERR_TIMEOUT gives 1 although it is the
     * seventh constant.
     */
    public int getErrCodeFromBasement() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
