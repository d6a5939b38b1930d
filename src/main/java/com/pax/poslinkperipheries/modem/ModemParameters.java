/*
 * Holds the dial settings a modem connection is built from: telephone number, baud rate, serial
 * framing string and sync/async mode. Each setting has a default: an empty number, 1200 baud,
 * "8,n,1" and async. The nested interfaces list the accepted constants. POSLinkModem.connect reads
 * these values through the getters and turns them into vendor codes.
 */
package com.pax.poslinkperipheries.modem;

public class ModemParameters {
    /**
     * The default is empty, and connect rejects an empty number with IllegalArgumentException.
     */
    public String telephoneNumber = "";
    public int baudRate = BaudRate.BAUD_RATE_1200;
    public String serialParam = SerialParam.PARAM_8_NONE_1;
    public int asyncMode = AsyncMode.ASYNC;

    public interface BaudRate {
        int BAUD_RATE_1200 = 1200;
        int BAUD_RATE_2400 = 2400;
        int BAUD_RATE_9600 = 9600;
        int BAUD_RATE_14400 = 14400;
    }

    /**
     * POSLinkModem.toSerialParamCode looks these strings up by exact equality, so serialParam must
     * equal one of them.
     */
    public interface SerialParam {
        String PARAM_8_NONE_1 = "8,n,1";
        String PARAM_8_EVEN_1 = "8,e,1";
        String PARAM_8_ODD_1 = "8,o,1";
        String PARAM_7_EVEN_1 = "7,e,1";
        String PARAM_7_ODD_1 = "7,o,1";
    }

    /**
     * Only SYNC changes behaviour in connect, through the baud-code mask and the asyncMode flag;
     * any other value is handled as async.
     */
    public interface AsyncMode {
        int ASYNC = 0;
        int SYNC = 1;
    }

    public int getAsyncMode() {
        return asyncMode;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public String getSerialParam() {
        return serialParam;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setAsyncMode(int asyncMode) {
        this.asyncMode = asyncMode;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setSerialParam(String serialParam) {
        this.serialParam = serialParam;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{telephoneNumber='");
        sb.append(telephoneNumber).append('\'');
        sb.append(", baudRate=").append(baudRate);
        sb.append(", serialParam='").append(serialParam).append('\'');
        sb.append(", asyncMode=").append(asyncMode);
        sb.append('}');
        return sb.toString();
    }
}
