/*
 * Implements BaseSystemAccess on the platform's BaseSystemManager. The constructor loads that
 * class through NeptuneBase.loadDex, takes its singleton and caches one Method per operation. Each
 * operation invokes its cached Method on that singleton. On failure, the code reads the public int
 * field exceptionCode from the cause of the thrown exception. mapError turns that code into an
 * EBaseSystemException, which is carried by a BaseSystemException. The constructor catches and
 * logs every error, so construction always succeeds.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemException;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemManager;
import com.pax.poslinkperipheries.basesystemmanager.EBaseSystemException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectBaseSystem implements BaseSystemAccess {

    public Method ledControlMethod;
    public Method pciGetRandomMethod;
    public Method beepMethod;
    public Method beepFMethod;
    public Method readSNMethod;
    public Method devNotifyLightMethod;
    public Method getBaseStatusMethod;
    /**
     * The platform singleton, used as the receiver of every cached Method.
     */
    public Object manager;
    
    public ReflectBaseSystem(Context context) {
        try {
            ClassLoader dex = NeptuneBase.loadDex(context);
            Class<?> clsBaseSystemManager = dex.loadClass("com.pax.api.BaseSystemManager");
            // Fetched before the method lookups, so it is set even if a later getMethod fails.
            manager = getManagerInstance(clsBaseSystemManager);
            // Parameter types must match the platform signatures exactly. getMethod finds only
            // public methods, inherited ones included.
            ledControlMethod = clsBaseSystemManager.getMethod("ledControl", byte.class, byte.class);
            beepMethod = clsBaseSystemManager.getMethod("beep");
            beepFMethod = clsBaseSystemManager.getMethod("beepF", byte.class, int.class);
            getBaseStatusMethod = clsBaseSystemManager.getMethod("getBaseStatus");
            pciGetRandomMethod = clsBaseSystemManager.getMethod("pciGetRandom", int.class);
            devNotifyLightMethod = clsBaseSystemManager.getMethod("devNotifyLight", byte.class, byte.class);
            readSNMethod = clsBaseSystemManager.getMethod("readSN");
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
        
    }

    /**
     * Calls the static, no-argument getInstance, passing null as the receiver because the method
     * is static.
     */
    public static Object getManagerInstance(Class<?> clsBaseSystemManager)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method getInstanceMethod = clsBaseSystemManager.getMethod("getInstance");
        Object obj = getInstanceMethod.invoke(null);
        return obj;
    }

    @Override
    public void beep() throws BaseSystemException {
        try {
            beepMethod.invoke(manager);
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            // Reflection wraps the platform's exception in InvocationTargetException. getCause()
            // returns that original exception, and its exceptionCode field drives mapError.
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void beepFrequency(byte times, int fre) throws BaseSystemException {
        try {
            // times and fre are autoboxed to Byte and Integer, and Method.invoke unboxes them to
            // the byte and int parameters.
            beepFMethod.invoke(manager, times, fre);
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public byte[] getRandom(int length) throws BaseSystemException {
        try {
            // The array returned by the platform is passed on as is.
            return (byte[]) pciGetRandomMethod.invoke(manager, length);
        } catch (Exception e) {
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public String readSerialNumber() throws BaseSystemException {
        try {
            return (String) readSNMethod.invoke(manager);
        } catch (Exception e) {
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void notifyLight(byte type, byte count) throws BaseSystemException {
        try {
            devNotifyLightMethod.invoke(manager, type, count);
        } catch (Exception e) {
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void setLed(byte mask, BaseSystemManager.LedMode state) throws BaseSystemException {
        try {
            // The LedMode is reduced to its getMode() value, which must unbox to byte because the
            // platform method takes two bytes.
            ledControlMethod.invoke(manager, mask, state.getMode());
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public boolean isBaseReady() throws BaseSystemException {
        try {
            // Ready only when the status is exactly 1; 0 or 2, for example, give false. A null
            // status throws on unboxing and is reported through the catch.
            return (Integer) getBaseStatusMethod.invoke(manager) == 0x01;
        } catch (Exception e) {
            throw new BaseSystemException(mapError(getExceptionCode(e.getCause())));
        }
    }

    /**
     * Maps -1 and 1 to 7 to clock and time-field errors, 16 to the serial-number write error, and
     * 97 to 102 to the general device errors. Any other code gives DEVICES_ERR_UNEXPECTED. For
     * example, 5 gives ERROR_MIN and 8 falls to the default.
     */
    public final EBaseSystemException mapError(int exceptionCode) {
        switch (exceptionCode) {
            case -1:
                return EBaseSystemException.ERROR_CLOCK_CHIP;
            case 1:
                return EBaseSystemException.ERROR_YEAR;
            case 2:
                return EBaseSystemException.ERROR_MONTH;
            case 3:
                return EBaseSystemException.ERROR_DAY;
            case 4:
                return EBaseSystemException.ERROR_HOUR;
            case 5:
                return EBaseSystemException.ERROR_MIN;
            case 6:
                return EBaseSystemException.ERROR_SECOND;
            case 7:
                return EBaseSystemException.ERROR_TIME_LENGTH;
            case 16:
                return EBaseSystemException.ERROR_WRITE_CSN;
            case 97:
                return EBaseSystemException.DEVICES_ERR_UNEXPECTED;
            case 98:
                return EBaseSystemException.DEVICES_ERR_INVALID_ARGUMENT;
            case 99:
                return EBaseSystemException.DEVICES_ERR_CONNECT;
            case 100:
                return EBaseSystemException.DEVICES_ERR_NO_SUPPORT;
            case 101:
                return EBaseSystemException.DEVICES_ERR_NO_PERMISSION;
            case 102:
                return EBaseSystemException.ERROR_DISABLED;
            default:
                return EBaseSystemException.DEVICES_ERR_UNEXPECTED;
        }
    }

    /**
     * Reads the public field exceptionCode by reflection, so it works for any exception class that
     * declares one. getInt also accepts byte, short and char fields by widening them.
     */
    public static int getExceptionCode(Throwable realException) {
        int code;
        try {
            Class cls = realException.getClass();
            Field codeField = cls.getField("exceptionCode");
            code = (int)codeField.getInt(realException);
        }catch (Exception e){
            // -1 covers a null cause, a missing or non-public field, and a field that cannot be
            // read as int.
            code = -1;
        }

        return code;
    }
}
