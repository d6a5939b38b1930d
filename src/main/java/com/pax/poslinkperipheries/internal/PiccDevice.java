package com.pax.poslinkperipheries.internal;

import com.pax.poslinkperipheries.mifare.PiccException;

/**
 * Contactless card operations. Every method reports failure by throwing PiccException.
 */
public interface PiccDevice {
    byte[] transceive(byte[] apdu, int timeoutMs) throws PiccException;

    void loadKey(byte keyStored, PiccReader.PiccCmdExchangeParams params) throws PiccException;

    void authenticate(byte type, byte blockNum, byte[] uid, byte keyIndex) throws PiccException;

    byte[] readBlock(byte blockNum) throws PiccException;

    void writeBlock(byte blockNum, byte index, byte[] data, byte[] keyA) throws PiccException;

    PiccCardInfo getCardInfo(byte cardTypes) throws PiccException;

    void writeValue(byte mode, byte[] value) throws PiccException;

    void activate() throws PiccException;

    void halt() throws PiccException;
}
