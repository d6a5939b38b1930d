/*
 * A single DES operation on data with a key and a command byte. ReflectCipher forwards it to the
 * platform.
 */
package com.pax.poslinkperipheries.internal;

public interface DesCipher {
    byte[] des(byte[] data_in, byte[] key, byte cmd);
}
