/*
 * Adapts the device's hardware barcode scanner manager, loaded by reflection, to the ScannerDevice
 * interface. The constructor loads com.pax.api.scanner.hw.ScannerManagerHw from the device DEX,
 * takes its singleton and caches eight Method handles. Each interface method invokes one of them
 * and returns its result. On failure the error is logged, then the cause's exceptionCode field is
 * read and mapped through toScannerException into a PaxScannerHwException.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.scanner.EScannerHwException;
import com.pax.poslinkperipheries.scanner.PaxScannerHwException;
import com.pax.poslinkperipheries.scanner.ScanResult;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ScannerHw implements ScannerDevice {
    public Object scannerInstance;
    public Method openMethod;
    public Method closeMethod;
    public Method stopMethod;
    public Method readMethod;
    public Method getBarcodeMapMethod;
    public Method getScannerSettingsMethod;
    public Method setBarcodeMapMethod;
    public Method setScannerSettingsMethod;

    /**
     * A failure here is only logged. Handles left null make later calls throw
     * NullPointerException, which has no cause and so ends as DEVICES_ERR_UNEXPECTED.
     */
    public ScannerHw(Context context) {
        try {
            Class<?> scannerCls = loadScannerClass(context);
            scannerInstance = invokeGetInstance(scannerCls);

            openMethod = scannerCls.getMethod("scanOpen");
            closeMethod = scannerCls.getMethod("scanClose");
            stopMethod = scannerCls.getMethod("scanStop");
            // scanRead takes the timeout as an int, which scan passes through unchanged.
            readMethod = scannerCls.getMethod("scanRead", int.class);

            getBarcodeMapMethod = scannerCls.getMethod("getBarcodeMap");
            getScannerSettingsMethod = scannerCls.getMethod("getScannerSettings");
            setBarcodeMapMethod = scannerCls.getMethod("setBarcodeMap", Map.class);
            setScannerSettingsMethod = scannerCls.getMethod("setScannerSettings", Map.class);

        } catch (Exception e) {
            logException(e);
        }
    }

    @Override
    public void open() throws PaxScannerHwException{
        try {
            openMethod.invoke(scannerInstance);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public Map<String, Integer> getIntConfig() throws PaxScannerHwException{
        try {
            // The cast is unchecked, so the map's element types are not verified here; a wrong
            // type only shows when an entry is used.
            return (Map<String, Integer>) getBarcodeMapMethod.invoke(scannerInstance);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public Map<String, String> getStringConfig() throws PaxScannerHwException{
        try {
            return (Map<String, String>) getScannerSettingsMethod.invoke(scannerInstance);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void close() throws PaxScannerHwException {
        try {
            closeMethod.invoke(scannerInstance);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void stop() throws PaxScannerHwException {
        try {
            stopMethod.invoke(scannerInstance);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public ScanResult scan(int timeout) throws PaxScannerHwException {
        try {
            Object scannerData = readMethod.invoke(scannerInstance, timeout);
            // A null read result gives a ScanResult with null format and content instead of an
            // exception.
            if(scannerData == null) return new ScanResult(null, null);

            // getFormat and getContent are looked up on the returned object's runtime class on
            // every scan, since that class is only known from the device DEX.
            Method getFormatMethod = scannerData.getClass().getMethod("getFormat");
            Method getContentMethod = scannerData.getClass().getMethod("getContent");

            Object getFormatValue = getFormatMethod.invoke(scannerData);
            Object getContentValue = getContentMethod.invoke(scannerData);

            // A non-null value that is not a String throws ClassCastException, which has no cause
            // and maps to DEVICES_ERR_UNEXPECTED.
            String value1 = getFormatValue == null ? null : (String) getFormatValue;
            String value2 = getContentValue == null ? null : (String) getContentValue;

            return new ScanResult(value1, value2);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void setStringConfig(Map<String, String> config) throws PaxScannerHwException {
        try {
            // Passes the caller's map straight to setScannerSettings, the counterpart of
            // getScannerSettings used by getStringConfig.
            setScannerSettingsMethod.invoke(scannerInstance, config);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    /**
     * For example, code -4 gives SCANNER_HW_ERR_OUT_OF_TIME. -1, the value for an unreadable code,
     * has no case here and falls to DEVICES_ERR_UNEXPECTED, as does any other unlisted code.
     */
    public final EScannerHwException toScannerException(int exceptionCode) {
        switch (exceptionCode) {
            case -7:
                return EScannerHwException.SCANNER_HW_ERR_USER_STOP_OP;
            case -6:
                return EScannerHwException.SCANNER_HW_ERR_COMMUNICATION;
            case -5:
                return EScannerHwException.SCANNER_HW_ERR_SEND_SIGNAL;
            case -4:
                return EScannerHwException.SCANNER_HW_ERR_OUT_OF_TIME;
            case -3:
                return EScannerHwException.SCANNER_HW_ERR_EXECUTE;
            case -2:
                return EScannerHwException.SCANNER_HW_ERR_NO_MODULE;
            case 98:
                return EScannerHwException.DEVICES_ERR_INVALID_ARGUMENT;
            case 100:
                return EScannerHwException.DEVICES_ERR_NO_SUPPORT;
            case 1:
                return EScannerHwException.SERVICE_NOT_AVAILABLE;
            default:
                return EScannerHwException.DEVICES_ERR_UNEXPECTED;
        }
    }

    @Override
    public void setIntConfig(Map<String, Integer> config) throws PaxScannerHwException {
        try {
            // setBarcodeMap is the counterpart of getBarcodeMap used by getIntConfig.
            setBarcodeMapMethod.invoke(scannerInstance, config);
        } catch (Exception e) {
            logException(e);
            throw new PaxScannerHwException(toScannerException(getExceptionCode(e.getCause())));
        }
    }

    /**
     * Errors from loading the DEX or the class propagate to the constructor's catch.
     */
    public final Class<?> loadScannerClass(Context context) throws Exception{
        return NeptuneBase.loadDex(context).loadClass("com.pax.api.scanner.hw.ScannerManagerHw");
    }

    public static Object invokeGetInstance(Class<?> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return clazz.getMethod("getInstance").invoke(null);
    }

    public static void logException(Exception e){
        CommLog.exceptionLog(e);
    }

    /**
     * A null throwable or a missing or non-int exceptionCode field yields -1.
     */
    public static int getExceptionCode(Throwable e) {
        try {
            Class<?> exClass = e.getClass();
            Field field = exClass.getField("exceptionCode");
            return field.getInt(e);
        } catch (Exception e1) {
            return -1;
        }
    }
}
