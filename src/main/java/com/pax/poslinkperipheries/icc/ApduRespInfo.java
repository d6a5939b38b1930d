/*
 * Holds the result of one ISO command: the two status-word bytes, the returned data and its
 * length. The fields are public and have plain accessors. ReflectIcc fills it from the platform's
 * response object.
 */
package com.pax.poslinkperipheries.icc;

/**
 * <p>Apdu response Info</P>
 */

public class ApduRespInfo {
    public ApduRespInfo() {
    }

    /**
     * Keeps the given array reference. LenOut is stored on its own and is not checked against
     * DataOut.length.
     */
    public ApduRespInfo(byte SWA, byte SWB, byte[] DataOut, int LenOut) {
        this.SWA = SWA;
        this.SWB = SWB;
        this.DataOut = DataOut;
        this.LenOut = LenOut;
    }

    public byte SWA;
    public byte SWB;
    public byte[] DataOut;
    public int LenOut;

    public byte getSwA() {
        return SWA;
    }

    public byte getSwB() {
        return SWB;
    }

    public byte[] getDataOut() {
        return DataOut;
    }

    public int getLenOut() {
        return LenOut;
    }

    public void setSwA(byte swA) {
        SWA = swA;
    }

    public void setSwB(byte swB) {
        SWB = swB;
    }

    public void setDataOut(byte[] dataOut) {
        DataOut = dataOut;
    }

    public void setLenOut(int lenOut) {
        LenOut = lenOut;
    }
}
