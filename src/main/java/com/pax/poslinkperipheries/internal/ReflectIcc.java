/*
 * Drives the contact IC card reader through the platform's IccManager singleton. The constructor
 * loads it through NeptuneBase.loadDex, together with the platform's APDU send and response
 * classes, and caches one Method per operation. Every operation that takes a channel first rejects
 * channel 0 with ICC_ERR_CHANNEL and then invokes the cached method. isoCommand turns an
 * ApduSendInfo into a platform send object, runs the command and copies the platform response into
 * an ApduRespInfo. On a platform failure, the cause's exceptionCode is read and toIccException
 * picks the matching constant for a PaxIccException.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.icc.ApduRespInfo;
import com.pax.poslinkperipheries.icc.ApduSendInfo;
import com.pax.poslinkperipheries.icc.EIccPaxException;
import com.pax.poslinkperipheries.icc.PaxIccException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectIcc {

    /**
     * Platform model classes loaded from the same class loader as the manager.
     */
    public Class<?> apduRespClass;
    public Class<?> apduSendClass;
    public Method iccInitMethod;
    public Method iccCloseMethod;
    public Method iccDetectMethod;
    public Method iccLightMethod;
    public Method iccAutoRespMethod;
    public Method iccIsoCommandMethod;
    public Object manager;

    /**
     * Errors are only logged, so construction always succeeds. Any lookup not reached before an
     * error stays null.
     */
    public ReflectIcc(Context context) {
        try {
            ClassLoader dex = NeptuneBase.loadDex(context);
            Class<?> clsIccManager = dex.loadClass("com.pax.api.IccManager");
            // These classes must load before the iccIsoCommand lookup, whose signature names
            // apduSendClass.
            apduRespClass = dex.loadClass("com.pax.api.model.APDU_RESP");
            apduSendClass = dex.loadClass("com.pax.api.model.APDU_SEND");

            Method getInstanceMethod = clsIccManager.getMethod("getInstance");
            manager = getInstanceMethod.invoke(null);

            iccInitMethod = clsIccManager.getMethod("iccInit", byte.class);
            iccCloseMethod = clsIccManager.getMethod("iccClose", byte.class);
            iccDetectMethod = clsIccManager.getMethod("iccDetect", byte.class);
            iccLightMethod = clsIccManager.getMethod("iccLight", byte.class);
            iccAutoRespMethod = clsIccManager.getMethod("iccAutoResp", byte.class, byte.class);
            iccIsoCommandMethod = clsIccManager.getMethod("iccIsoCommand", byte.class, apduSendClass);

            
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
    }


    /**
     * Powers up the card on the channel and returns the bytes the platform gives back.
     */
    public byte[] init(byte channel) throws PaxIccException {
        try {

            if (isZeroChannel(channel)) {
                throw new PaxIccException(EIccPaxException.ICC_ERR_CHANNEL);
            }
            return (byte[]) iccInitMethod.invoke(manager, channel);

        } catch (PaxIccException e) {//针对ICC_ERR_CHANNEL直接抛出
            // Rethrown as is, so the generic catch below does not replace ICC_ERR_CHANNEL with a
            // code read from a cause.
            throw e;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            // A failure with no cause, such as a NullPointerException, gives code -1 and therefore
            // DEVICES_ERR_UNEXPECTED.
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }

    public boolean detect(byte channel) throws PaxIccException {
        try {

            if (isZeroChannel(channel)) {
                throw new PaxIccException(EIccPaxException.ICC_ERR_CHANNEL);
            }
            // The result is unboxed through Boolean. A null result throws here and is reported as
            // DEVICES_ERR_UNEXPECTED.
            return (boolean) iccDetectMethod.invoke(manager, channel);

        } catch (PaxIccException e) {//针对ICC_ERR_CHANNEL直接抛出
            throw e;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }

    public void close(byte channel) throws PaxIccException {
        try {

            if (isZeroChannel(channel)) {
                throw new PaxIccException(EIccPaxException.ICC_ERR_CHANNEL);
            }
            iccCloseMethod.invoke(manager, channel);

        } catch (PaxIccException e) {//针对ICC_ERR_CHANNEL直接抛出
            throw e;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }

    /**
     * The only operation without a channel, so there is no zero check. POSLinkIcc passes 1 for on
     * and 0 for off.
     */
    public void light(byte mode) throws PaxIccException {
        try {

            iccLightMethod.invoke(manager, mode);


        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }

    public void autoResp(byte channel, boolean on) throws PaxIccException {

        try {

            if (isZeroChannel(channel)) {
                throw new PaxIccException(EIccPaxException.ICC_ERR_CHANNEL);
            }
            // The boolean becomes a byte, 1 for on and 0 for off, to match the two-byte platform
            // signature.
            iccAutoRespMethod.invoke(manager, channel, (byte) (on ? 1 : 0));

        } catch (PaxIccException e) {//针对ICC_ERR_CHANNEL直接抛出
            throw e;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }

    }


    public ApduRespInfo isoCommand(byte channel, ApduSendInfo apduSendInfo) throws PaxIccException {
        try {

            if (isZeroChannel(channel)) {
                throw new PaxIccException(EIccPaxException.ICC_ERR_CHANNEL);
            }
            // A conversion failure throws its own PaxIccException, which the first catch passes
            // through unchanged.
            Object objApduSend = buildApduSend(apduSendInfo);
            Object objApduResp =iccIsoCommandMethod.invoke(manager, channel, objApduSend);
            // toApduResp returns null instead of throwing when the response fields cannot be read,
            // so the caller may receive null.
            ApduRespInfo apduRespInfo = toApduResp(objApduResp);
            return apduRespInfo;

        } catch (PaxIccException e) {//针对ICC_ERR_CHANNEL直接抛出
            throw e;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }


    public final Object buildApduSend(ApduSendInfo apduSendInfo) throws PaxIccException {
        try {
            Class clsApduSend = apduSendClass;
            Constructor constructor =clsApduSend.getConstructor(byte[].class, byte[].class,
                    short.class, short.class);
            // Lc and Le are narrowed back to short. They come from short fields, so nothing is
            // lost.
            Object objApduSend = constructor.newInstance(apduSendInfo.getCommand(),apduSendInfo.getDataIn(),
                    (short) apduSendInfo.getLc(),(short)apduSendInfo.getLe());
            
            return objApduSend;
        } catch (Exception e) {
            CommLog.exceptionLog(e);
            // If the constructor throws, newInstance wraps the exception and its cause carries the
            // code. A failure of getConstructor has no cause and maps to DEVICES_ERR_UNEXPECTED.
            throw new PaxIccException(toIccException(getExceptionCode(e.getCause())));
        }
    }

    public final ApduRespInfo toApduResp(Object apduResp) {

        ApduRespInfo apduRespInfo = null;
        try {
            // Reads the platform response's public fields by name.
            Field SWAField = apduResp.getClass().getField("SWA");
            Field SWBField = apduResp.getClass().getField("SWB");
            Field DataOutField = apduResp.getClass().getField("DataOut");
            Field LenOutField = apduResp.getClass().getField("LenOut");
            // LenOut is read as a boxed Short and widened to int, so a short 2 becomes int 2. A
            // LenOut of any other type throws ClassCastException here.
            apduRespInfo = new ApduRespInfo(SWAField.getByte(apduResp),SWBField.getByte(apduResp),
                    (byte[])DataOutField.get(apduResp),((Short)LenOutField.get(apduResp)).shortValue());
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
        // null when any field is missing or has a different type, because the catch only logs.
        return apduRespInfo;
    }

    /**
     * Returns -1 when the cause is null or lacks a readable public int exceptionCode field.
     */
    public static int getExceptionCode(Throwable realException) {
        int code;
        try {
            Class cls = realException.getClass();
            Field codeField = cls.getField("exceptionCode");
            code = (int)codeField.getInt(realException);
        }catch (Exception e){
            code = -1;
        }

        return code;
    }

    /**
     * The platform uses -2 for a pulled-out card; it maps to ICC_ERR_PULLOUT_CARD, whose own code
     * is 2. Codes not listed, such as -1, 2 or 8, fall to DEVICES_ERR_UNEXPECTED.
     */
    public final EIccPaxException toIccException(int exceptionCode) {
        switch (exceptionCode) {
            case -2:
                return EIccPaxException.ICC_ERR_PULLOUT_CARD;
            case 1:
                return EIccPaxException.ICC_ERR_TIMEOUT;
            case 3:
                return EIccPaxException.ICC_ERR_PARITY;
            case 4:
                return EIccPaxException.ICC_ERR_CHANNEL;
            case 5:
                return EIccPaxException.ICC_ERR_DATA_LEN;
            case 6:
                return EIccPaxException.ICC_ERR_PROTOCOL;
            case 7:
                return EIccPaxException.ICC_ERR_NO_RESET;
            case 101:
                return EIccPaxException.DEVICES_ERR_NO_PERMISSION;
            case 97:
                return EIccPaxException.DEVICES_ERR_UNEXPECTED;
            case 98:
                return EIccPaxException.DEVICES_ERR_INVALID_ARGUMENT;
            case 99:
                return EIccPaxException.DEVICES_ERR_CONNECT;
            case 100:
                return EIccPaxException.DEVICES_ERR_NO_SUPPORT;
            case 102:
                return EIccPaxException.ERROR_DISABLED;
            default:
                return EIccPaxException.DEVICES_ERR_UNEXPECTED;
        }
    }

    /**
     * Only 0 is rejected; every other byte value, negative ones included, passes.
     */
    public final boolean isZeroChannel(byte channel) {
        return channel == 0;
    }
}
