/*
 * Forwards DES requests to the platform's ComputingManager singleton. The constructor loads the
 * class through NeptuneBase.loadDex and caches the des method once. Errors are logged, not thrown:
 * the constructor leaves fields unset on failure, and des returns an empty array on any exception.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectCipher implements DesCipher {
    public Method desMethod;
    public Object manager;

    public ReflectCipher(Context context) {
        try {
            ClassLoader dex = NeptuneBase.loadDex(context);
            Class<?> clsComputingManager = dex.loadClass("com.pax.api.ComputingManager");
            manager = getManagerInstance(clsComputingManager);
            // The platform signature is two byte arrays followed by a byte.
            desMethod = clsComputingManager.getMethod("des", byte[].class, byte[].class, byte.class);
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }

    }

    public static Object getManagerInstance(Class<?> clsComputingManager)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method getInstanceMethod = clsComputingManager.getMethod("getInstance");
        return getInstanceMethod.invoke(null);
    }

    @Override
    public byte[] des(byte[] data_in, byte[] key, byte cmd) {

            try {
                // Data, key and command pass through unchanged; the meaning of cmd is defined by
                // the platform.
                return (byte[]) desMethod.invoke(manager, data_in, key, cmd);
            } catch (Exception e) {
                CommLog.exceptionLog(e);
                // An empty array, not null, marks failure. Callers must check the length before
                // using the result.
                return new byte[0];
            }
    }
}
