/*
 * Carries one command to send: the command bytes, the data bytes and the Lc and Le lengths.
 * ReflectIcc passes these four values to the constructor of the platform's send object.
 */
package com.pax.poslinkperipheries.icc;

/**
 * <p>Apdu sending Info.</P>
 */

public class ApduSendInfo {
    public byte[] command;
    public byte[] dataIn;
    public short lc;
    public short le;

    public byte[] getCommand() {
        return command;
    }

    public byte[] getDataIn() {
        return dataIn;
    }

    /**
     * Lc and Le are stored as short and widened to int here. ReflectIcc casts them back to short,
     * so no value is lost.
     */
    public int getLc() {
        return lc;
    }

    public int getLe() {
        return le;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    public void setDataIn(byte[] dataIn) {
        this.dataIn = dataIn;
    }

    public void setLc(short lc) {
        this.lc = lc;
    }

    public void setLe(short le) {
        this.le = le;
    }
}
