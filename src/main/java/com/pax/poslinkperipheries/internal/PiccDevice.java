/*
 * Declares contactless card operations: an APDU exchange with a timeout, key loading, block
 * authentication, block read and write, value writes, card info lookup, activation and halt. Each
 * one can fail with PiccException.
 */
package com.pax.poslinkperipheries.internal;

import com.pax.poslinkperipheries.mifare.PiccException;

public interface PiccDevice {
    byte[] transceive(byte[] apdu, int timeoutMs) throws PiccException;

    void loadKey(byte keyStored, PiccReader.PiccCmdExchangeParams params) throws PiccException;

    void authenticate(byte mode, byte block, byte[] passWord, byte[] uid) throws PiccException;

    byte[] readBlock(byte blockNum) throws PiccException;

    void writeBlock(byte mode, byte sourceBlock, byte[] value, byte targetBlock) throws PiccException;

    /**
     * Passes its arguments unchanged to writeBlock, so implementers only need to provide
     * writeBlock.
     */
    default void operate(byte mode, byte block, byte[] value, byte target) throws PiccException {
        writeBlock(mode, block, value, target);
    }

    PiccCardInfo getCardInfo(byte cardTypes) throws PiccException;

    void writeValue(byte mode, byte[] value) throws PiccException;

    void activate() throws PiccException;

    void halt() throws PiccException;
}
