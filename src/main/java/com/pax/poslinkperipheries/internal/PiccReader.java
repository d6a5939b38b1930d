/*
 * Adapts the device's contactless card manager, loaded by reflection from the device DEX, to the
 * PiccDevice interface. The constructor resolves com.pax.api.PiccManager and its PICC_PARA model
 * class, takes the manager singleton and caches one Method handle per operation. Each interface
 * method invokes its handle on that singleton. Any failure becomes a PiccException: the cause's
 * public exceptionCode field is read reflectively and mapped to an EPiccException value.
 * getInstance keeps one shared reader in a static field, though the public constructor can still
 * build others.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.mifare.EPiccException;
import com.pax.poslinkperipheries.mifare.PiccException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PiccReader implements PiccDevice {
    /**
     * Set once by getInstance and never cleared.
     */
    public static PiccReader instance;
    public Object piccManager;
    public Method readBlockMethod;
    /**
     * The PICC_PARA class, needed both for the piccSetup signature and to build its argument in
     * loadKey.
     */
    public Class<?> paraClass;
    public Method authorityMethod;
    public Method operateMethod;
    public Method writeBlockMethod;
    public Method closeMethod;
    public Method openMethod;
    public Method detectMethod;
    public Method cmdExchangeMethod;
    public Method setupMethod;

    /**
     * Reflection failures are only logged, leaving the remaining fields null. A later call on a
     * null handle throws NullPointerException, which has no cause, so it is reported as code -1.
     */
    public PiccReader(Context context) {
        try {
            ClassLoader classLoader = NeptuneBase.loadDex(context);
            Class<?> piccCls = classLoader.loadClass("com.pax.api.PiccManager");
            piccManager = invokeGetInstance(piccCls);
            paraClass = classLoader.loadClass("com.pax.api.model.PICC_PARA");
            readBlockMethod = piccCls.getMethod("m1ReadBlock", byte.class);
            authorityMethod = piccCls.getMethod("m1Authority", byte.class, byte.class, byte[].class, byte[].class);
            operateMethod = piccCls.getMethod("m1Operate", byte.class, byte.class, byte[].class, byte.class);
            writeBlockMethod = piccCls.getMethod("m1WriteBlock", byte.class, byte[].class);
            closeMethod = piccCls.getMethod("piccClose");
            openMethod = piccCls.getMethod("piccOpen");
            detectMethod = piccCls.getMethod("piccDetect", byte.class);
            cmdExchangeMethod = piccCls.getMethod("piccCmdExchange", byte[].class, int.class);
            // piccSetup is looked up with the PICC_PARA class loaded above, so paraClass must be
            // resolved first.
            setupMethod = piccCls.getMethod("piccSetup", byte.class, paraClass);
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
    }

    /**
     * Get PiccReader instance
     * @param context Application context
     * @return PiccReader instance
     */
    public static synchronized PiccReader getInstance(Context context) {
        // Synchronized so concurrent first calls build only one reader. A null context yields null
        // only while no reader exists; once built, the instance is returned whatever context is
        // passed.
        if (instance == null) {
            if (context == null) {
                return null;
            }
            // The application context is passed in, not the caller's own context.
            instance = new PiccReader(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void halt() throws PiccException {
        try {
            // Calls piccClose.
            closeMethod.invoke(piccManager);
        } catch (Exception e) {
            // e.getCause() is the device exception when invoke wraps it in
            // InvocationTargetException. For other failures, such as a null handle, it is null,
            // which getExceptionCode reports as -1.
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public PiccCardInfo getCardInfo(byte cardTypeQuery) throws PiccException{
        // Only detection type 77 ('M') is handled
        if(cardTypeQuery == 77){
            try {
                // A null result, or a result whose SerialInfo is null, is reported as no card
                // (null) rather than as an error.
                Object piccCardDataObj = detectMethod.invoke(piccManager, cardTypeQuery);
                if(piccCardDataObj == null) return null;

                // Fields are read by name from whatever class piccDetect returns. A missing field
                // throws NoSuchFieldException, which has no cause and so maps to code -1.
                Field cardUid = piccCardDataObj.getClass().getField("SerialInfo");
                Field other = piccCardDataObj.getClass().getField("Other");
                Field cardType = piccCardDataObj.getClass().getField("CardType");
                Field cardCid = piccCardDataObj.getClass().getField("CID");

                byte[] uidBytes = (byte[]) cardUid.get(piccCardDataObj);
                if(uidBytes == null) return null;
                byte[] otherBytes = (byte[])other.get(piccCardDataObj);

                // The (byte) cast unboxes the Byte returned by Field.get.
                byte cardTypeValue = (byte) cardType.get(piccCardDataObj);
                byte cardCidValue = (byte) cardCid.get(piccCardDataObj);

                return new PiccCardInfo(uidBytes, cardTypeValue, cardCidValue, otherBytes);
            } catch (Exception e) {
                throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
            }
        } else {
            // Any other query returns null without touching the device.
            return null;
        }
    }

    @Override
    public byte[] readBlock(byte blockNum) throws PiccException {
        try {
            // Returns the device's byte array as is; the stack trace is also printed before
            // wrapping.
            return (byte[]) readBlockMethod.invoke(piccManager, blockNum);
        } catch (Exception e) {
            e.printStackTrace();
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void writeValue(byte blockIndex, byte[] value) throws PiccException {
        try {
            // Calls m1WriteBlock with the block index and data.
            writeBlockMethod.invoke(piccManager, blockIndex, value);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void activate() throws PiccException {
        try {
            // Calls piccOpen.
            openMethod.invoke(piccManager);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void authenticate(byte mode, byte block, byte[] passWord, byte[] uid) throws PiccException {
        try {
            // Arguments are forwarded to m1Authority in the same order.
            authorityMethod.invoke(piccManager, mode, block, passWord, uid);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void writeBlock(byte mode, byte sourceBlock, byte[] value, byte targetBlock) throws PiccException {
        try {
            // Calls m1Operate with the arguments in the order mode, source block, value, target
            // block, matching the signature cached in the constructor.
            operateMethod.invoke(piccManager, mode, sourceBlock, value, targetBlock);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public byte[] transceive(byte[] data, int length) throws PiccException {
        try {
            // Sends data with the given length through piccCmdExchange and returns its reply
            // unchanged.
            return (byte[]) cmdExchangeMethod.invoke(piccManager, data, length);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    @Override
    public void loadKey(byte keyIndex, PiccCmdExchangeParams keyParams) throws PiccException {
        try {
            // Builds a fresh PICC_PARA through its public no-argument constructor on each call and
            // sets only the two exchange fields. All other fields keep whatever that constructor
            // gives them.
            Object piccParaObj = paraClass.getConstructor().newInstance();

            Field picc_cmd_exchange_set_w = piccParaObj.getClass().getField("picc_cmd_exchange_set_w");
            picc_cmd_exchange_set_w.set(piccParaObj, keyParams.getW());
            Field picc_cmd_exchange_set_val = piccParaObj.getClass().getField("picc_cmd_exchange_set_val");
            picc_cmd_exchange_set_val.set(piccParaObj, keyParams.getValue());
            // keyIndex is passed as piccSetup's byte argument alongside the filled parameter
            // object.
            setupMethod.invoke(piccManager, keyIndex, piccParaObj);
        } catch (Exception e) {
            throw new PiccException(toPiccException(getExceptionCode(e.getCause())));
        }
    }

    /**
     * Calls the class's public static getInstance(); checked reflection exceptions propagate to
     * the constructor's catch.
     */
    public static Object invokeGetInstance(Class<?> clazz) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return clazz.getMethod("getInstance").invoke(null);
    }

    /**
     * Reads a public int field named exceptionCode from the throwable's class. A null throwable, a
     * class without that field or a non-int field all end in the catch and give -1.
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

    /**
     * Maps device codes to EPiccException values, so code 24 gives M1_CARD_AUTHENTICATION_FAILURE
     * and -1 gives INTERFACE_CHIP_DOES_NOT_EXIST_OR_ABNORMAL. Any unlisted code, such as 50, falls
     * to DEVICES_ERR_UNEXPECTED, the same value that code 97 gives.
     */
    public final EPiccException toPiccException(int exceptionCode) {
        switch (exceptionCode) {
            case 1:
                return EPiccException.PARAMETER_ERROR;
            case 2:
                return EPiccException.RF_MODULE_CLOSE;
            case 3:
                return EPiccException.NOT_DETECT_CARD;
            case 4:
                return EPiccException.COMMUNICATION_CONFLICT;
            case 5:
                return EPiccException.PROTOCOL_ERROR_DATA;
            case -1:
                return EPiccException.INTERFACE_CHIP_DOES_NOT_EXIST_OR_ABNORMAL;
            case 34:
                return EPiccException.UNKNOWN_ERROR;
            case 19:
                return EPiccException.CARD_NO_ACTIVATION;
            case 20:
                return EPiccException.MULTI_CARD_CONFLICT;
            case 21:
                return EPiccException.NO_RESPONSE_TIMEOUT;
            case 22:
                return EPiccException.PROTOCOL_ERROR;
            case 23:
                return EPiccException.COMMUNICATION_TRANSMISSION_ERROR;
            case 24:
                return EPiccException.M1_CARD_AUTHENTICATION_FAILURE;
            case 25:
                return EPiccException.SECTOR_IS_NOT_CERTIFIED;
            case 26:
                return EPiccException.VALUE_BLOCK_FORMAT_ERROR;
            case 27:
                return EPiccException.CARD_IS_STILL_IN_SENSING_AREA;
            case 28:
                return EPiccException.CARD_STATUS_ERROR;
            case 102:
                return EPiccException.RPC_BUSY;
            case 100:
                return EPiccException.DEVICES_ERR_NO_SUPPORT;
            case 97:
                return EPiccException.DEVICES_ERR_UNEXPECTED;
            case 101:
                return EPiccException.DEVICES_ERR_NO_PERMISSION;
            case 98:
                return EPiccException.DEVICES_ERR_INVALID_ARGUMENT;
            case 99:
                return EPiccException.DEVICES_ERR_CONNECT;
            default:
                return EPiccException.DEVICES_ERR_UNEXPECTED;
        }
    }

    /**
     * PICC card command exchange parameters
     */
    public static class PiccCmdExchangeParams {
        /**
         * loadKey copies w into PICC_PARA's picc_cmd_exchange_set_w field and value into
         * picc_cmd_exchange_set_val.
         */
        public byte w;
        public byte value;

        public byte getW() { return w; }
        public byte getValue() { return value; }
        public void setW(byte w) { this.w = w; }
        public void setValue(byte value) { this.value = value; }
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing PiccReader.
     */
    public class PiccCardData {
        public byte cardType;
        public byte[] serialInfo;
        public byte cid;
        public byte[] other;

        /**
         * Only the first byte of cardType and of cid is kept. An empty array throws
         * ArrayIndexOutOfBoundsException and a null one NullPointerException, while sn and other
         * are kept by reference.
         */
        public PiccCardData(byte[] cardType, byte[] sn, byte[] cid, byte[] other) {
            this.cardType = cardType[0];
            this.serialInfo = sn;
            this.cid = cid[0];
            this.other = other;
        }

        public byte[] getSerialInfo() { return serialInfo; }
    }
}
