/*
 * Declares the base-system operations: LEDs, beeps, the notify light, the serial number, random
 * bytes and a readiness check. Each one reports failure as BaseSystemException. ReflectBaseSystem
 * implements it by reflection.
 */
package com.pax.poslinkperipheries.internal;

import com.pax.poslinkperipheries.basesystemmanager.BaseSystemException;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemManager;

public interface BaseSystemAccess {
    void setLed(byte mask, BaseSystemManager.LedMode on) throws BaseSystemException;

    void beep() throws BaseSystemException;

    void beepFrequency(byte time, int frequency) throws BaseSystemException;

    void notifyLight(byte interval, byte count) throws BaseSystemException;

    String readSerialNumber() throws BaseSystemException;

    byte[] getRandom(int count) throws BaseSystemException;

    /**
     * In ReflectBaseSystem this is true only when the platform status equals 1.
     */
    boolean isBaseReady() throws BaseSystemException;
}
