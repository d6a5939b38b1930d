/*
 * Drives a terminal modem through a vendor API that is reached only by reflection. connect loads a
 * dex class loader, flushes the keyboard and fills a COMM_PARA object through CommParaBuilder. It
 * then dials with ModemManager.modemDial and keeps the manager in modemObject once modemCheck
 * reports a connected status. send, the receive methods, reset and disconnect then call vendor
 * methods on that stored object; all except disconnect throw IllegalStateException when it is
 * null. Vendor failures arrive as InvocationTargetException whose cause carries a public byte
 * exceptionCode, which chooses messages, retries or whether polling continues. getInstance shares
 * one instance, so its connection state is shared by every caller.
 */
package com.pax.poslinkperipheries.modem;

import android.content.Context;
import android.os.SystemClock;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.ArrayUtil;
import com.pax.poscomm.utils.CommLog;
import com.pax.poscore.internal.util.PaxStringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSLinkModem {
    /**
     * Vendor exception code that the receive loops treat as non-fatal: handleModemError swallows
     * it, so polling continues until the length or time limit is reached.
     */
    public static final int abortCode = 0x0c;
    /**
     * Created lazily by getInstance and keeps the Context given on the first call.
     */
    public static POSLinkModem instance;

    public Context context;
    /**
     * The vendor ModemManager, set only after a successful connect and cleared by disconnect;
     * every modem operation except connect reflects on this object.
     */
    public Object modemObject;
    /**
     * True unless the last connect used AsyncMode.SYNC.
     */
    public boolean asyncMode = true;
    /**
     * Volatile, so writes by connect or disconnect are visible to other threads; while it is true
     * connect returns OK at once.
     */
    public volatile boolean connected;

    public static class ConnectResult {
        public static final String RESULT_CONNECT_OK = "OK";
        public static final String RESULT_CONNECT_ERROR = "CONNECT ERROR";

        public static final String MODEM_LINE_UNCONNECTED = "MODEM LINE UNCONNECTED";
        public static final String MODEM_NOT_PROPERLY_CONNECTED = "MODEM NOT PROPERLY CONNECTED";
        public static final String MODEM_CANCEL_KEY_PRESSED = "MODEM CANCEL KEY PRESSED";
        public static final String MODEM_LINE_BUSY = "MODEM LINE BUSY";
        public static final String MODEM_NO_RESPONSE = "MODEM NO RESPONSE";
        public static final String MODEM_TELEPHONE_OCCUPIED = "MODEM TELEPHONE OCCUPIED";
        public static final String RESULT_NOT_IN_CONNECT_STATUS = "NOT IN CONNECT STATUS";

        /**
         * Maps the exceptionCode of a failed dial to a message; connect falls back to
         * RESULT_CONNECT_ERROR for codes not listed, e.g. 13 gives MODEM LINE BUSY and 7 gives
         * CONNECT ERROR.
         */
        public static final Map<Integer, String> resultMessages = new HashMap<Integer, String>() {
            {
                put(99, RESULT_CONNECT_ERROR);
                put(51, MODEM_LINE_UNCONNECTED);
                put(3, MODEM_NOT_PROPERLY_CONNECTED);
                put(-3, MODEM_CANCEL_KEY_PRESSED);
                put(13, MODEM_LINE_BUSY);
                put(5, MODEM_NO_RESPONSE);
                put(2, MODEM_TELEPHONE_OCCUPIED);
            }
        };

        public String result = "";

        public ConnectResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        @Override
        public String toString() {
            return result;
        }
    }

    /**
     * Collects dial settings and writes the byte ones onto a COMM_PARA instance loaded from the
     * vendor dex; the telephone number and enabled flag are not written to it but passed to
     * modemDial separately through the static getters.
     */
    public static class CommParaBuilder {
        public final Object commPara;
        public byte asyncMode;
        public byte setup;
        public String telephoneNumber = "";
        public byte dialTimes = 1;
        public byte timeout;
        public byte dialPrefix;
        public String extraParam = "";
        public boolean enabled;

        /**
         * Needs a class loader that can see com.pax.api.model.COMM_PARA, such as the one
         * NeptuneBase.loadDex returns, and that class needs a public no-argument constructor.
         */
        public CommParaBuilder(final ClassLoader classLoader) throws ClassNotFoundException,
                NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
            Class<?> commParaClass = classLoader.loadClass("com.pax.api.model.COMM_PARA");
            commPara = commParaClass.getConstructor().newInstance();
        }

        public void setDialTimes(byte dialTimes) {
            this.dialTimes = dialTimes;
        }

        public void setSetup(byte setup) {
            this.setup = setup;
        }

        public void setTimeout(byte timeout) {
            this.timeout = timeout;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }

        public void setDialPrefix(byte dialPrefix) {
            this.dialPrefix = dialPrefix;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * getField finds only public fields, and setByte needs a field whose type a byte can widen
         * to; otherwise NoSuchFieldException or IllegalArgumentException is thrown.
         */
        public static void setField(final Object obj, final String fieldName, final byte value) throws
                IllegalAccessException, NoSuchFieldException {
            Class<?> objClass = obj.getClass();
            Field field = objClass.getField(fieldName);
            field.setByte(obj, value);
        }

        /**
         * Writes the five fields on every call and returns the same commPara object, so repeated
         * calls overwrite it rather than produce a copy.
         */
        public Object toCommPara() throws IllegalAccessException, NoSuchFieldException {
            setField(commPara, "SSETUP", setup);
            setField(commPara, "AsMode", asyncMode);
            setField(commPara, "DTIMES", dialTimes);
            setField(commPara, "TimeOut", timeout);
            setField(commPara, "DP", dialPrefix);
            return commPara;
        }

        public void setAsyncMode(byte asyncMode) {
            this.asyncMode = asyncMode;
        }

        public static String getTelephoneNumber(CommParaBuilder builder) {
            return builder.telephoneNumber;
        }

        public static boolean isEnabled(CommParaBuilder builder) {
            return builder.enabled;
        }
    }

    public POSLinkModem(Context context) {
        this.context = context;
    }

    /**
     * Reads the exceptionCode of e and discards it; if e is null or lacks a public exceptionCode
     * field, the resulting exception is swallowed as well.
     */
    public static void handleQuietly(Throwable e) {
        try {
            getExceptionCode(e);
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * Synchronized so that two first callers cannot create two instances; the Context of any later
     * call is ignored.
     */
    public static synchronized POSLinkModem getInstance(Context context) {
        if (instance == null) {
            instance = new POSLinkModem(context);
        }
        return instance;
    }

    /**
     * Picks the vendor setup byte for the baud rate, and SYNC mode clears the top bit with the
     * 0x7F mask. Example: 2400 baud in async mode gives 0xA2, and in sync mode 0xA2 & 0x7F = 0x22.
     * A rate not in the table gives 0x82, unmasked in both modes.
     */
    public final byte toBaudCode(ModemParameters params) {
        int baudRate = params.getBaudRate();
        int asyncMode = params.getAsyncMode();

        final int mask = asyncMode == ModemParameters.AsyncMode.SYNC ? 0x7F : 0xFF;

        Integer code = new HashMap<Integer, Integer>() {
            {
                put(ModemParameters.BaudRate.BAUD_RATE_1200, 0x82 & mask);
                put(ModemParameters.BaudRate.BAUD_RATE_2400, 0xA2 & mask);
                put(ModemParameters.BaudRate.BAUD_RATE_9600, 0xD2 & mask);
                put(ModemParameters.BaudRate.BAUD_RATE_14400, 0xE2 & mask);
            }
        }.get(baudRate);

        // byteValue keeps the low eight bits, so 0xA2 becomes the signed byte -94.
        return (code == null ? Integer.valueOf(0x82) : code).byteValue();
    }

    /**
     * Returns OK immediately if already connected, without checking the line or applying the new
     * params. An empty telephone number throws before any modem work; every other failure is
     * returned as a ConnectResult.
     */
    public ConnectResult connect(final ModemParameters params, final int timeout) {
        if (connected) {
            return new ConnectResult(ConnectResult.RESULT_CONNECT_OK);
        }

        if (PaxStringUtil.isEmpty(params.getTelephoneNumber())) {
            throw new IllegalArgumentException("Telephone number cannot be empty");
        }

        try {
            // Timeouts under 1000 are raised to 1000.
            int to = timeout < 1000
                    ? 1000
                    : timeout;

            ClassLoader classLoader = NeptuneBase.loadDex(context);

            // A failed keyboard flush is only printed, so dialing still goes ahead.
            flushKeyboard(context, classLoader);

            CommParaBuilder builder = new CommParaBuilder(classLoader);
            builder.setEnabled(true);
            // The timeout is to/100 clamped to 1..255: 5000 gives 50, while 30000 gives 300, which
            // is clamped to 255 and stored by the byte cast as -1.
            builder.setTimeout((byte) Math.min(Math.max(to / 100, 1), 255));
            builder.setTelephoneNumber(params.getTelephoneNumber());
            builder.setSetup(toBaudCode(params));
            // The COMM_PARA AsMode field receives the serial-parameter code. Any serial string
            // outside the five constants makes toSerialParamCode throw, and connect then ends with
            // CONNECT ERROR.
            builder.setAsyncMode(toSerialParamCode(params));

            asyncMode = params.getAsyncMode() != ModemParameters.AsyncMode.SYNC;
            CommLog.v("connect param:" + params.toString() + ", isAsyncMode:" + this.asyncMode);

            Class<?> modemManagerClass = classLoader.loadClass("com.pax.api.ModemManager");
            Method getInstanceMethod = modemManagerClass.getMethod("getInstance");
            Object modemManager = getInstanceMethod.invoke(null);

            Object setupPara = builder.toCommPara();

            // Looked up by the runtime class of the COMM_PARA instance, String and primitive byte,
            // matching the three arguments passed below.
            Method modemDialMethod = modemManager.getClass().getMethod("modemDial", setupPara.getClass(), String.class, byte.class);

            modemDialMethod.invoke(
                    modemManager,
                    setupPara,
                    CommParaBuilder.getTelephoneNumber(builder),
                    CommParaBuilder.isEnabled(builder) ? (byte) 1 : (byte) 0
            );

            // modemCheck is read once right after the dial returns; isConnectStatus accepts only
            // 0, 8 and 9.
            byte connectResult = checkModem(modemManager);

            if (isConnectStatus(connectResult)) {
                // Storing the manager here is what lets send, receive, reset and disconnect act on
                // the modem.
                modemObject = modemManager;
                connected = true;

                CommLog.v("Connected:" + connected);
                SystemClock.sleep(100L);

                return new ConnectResult(ConnectResult.RESULT_CONNECT_OK);
            }

            CommLog.v("Connected:" + connected + " ModemCheckResult:" + connectResult);

            connected = false;

            return new ConnectResult(ConnectResult.RESULT_NOT_IN_CONNECT_STATUS);
        } catch (Exception e) {
            // Vendor failures arrive wrapped in InvocationTargetException, so the code is read
            // from the cause.
            logException(e);

            // A null cause or a cause with no exceptionCode field throws here; the exception is
            // swallowed and the method returns CONNECT ERROR below.
            try {
                byte code = getExceptionCode(e.getCause());
                String message = ConnectResult.resultMessages.get((int) code);
                return new ConnectResult(PaxStringUtil.isEmpty(message) ? ConnectResult.RESULT_CONNECT_ERROR : message);
            } catch (Exception ignored) {
                // ignored
            }
        }

        return new ConnectResult(ConnectResult.RESULT_CONNECT_ERROR);
    }

    /**
     * Calls modemCheck on the given object and unboxes its Byte result; a null modemManager throws
     * NullPointerException from getClass.
     */
    public static byte checkModem(Object modemManager) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        Method checkMethod = modemManager.getClass().getMethod("modemCheck");
        return (Byte) checkMethod.invoke(modemManager);
    }

    public static boolean isConnectStatus(byte checkResult) {
        CommLog.v("isConnect Check:" + checkResult);
        return checkResult == 0 || checkResult == 8 || checkResult == 9;
    }

    /**
     * Reads a public byte field named exceptionCode from the throwable; a null cause throws
     * NullPointerException and a class without that field throws NoSuchFieldException, and callers
     * catch both.
     */
    public static byte getExceptionCode(Throwable cause) throws NoSuchFieldException,
            IllegalAccessException {
        Class<?> exceptionClass = cause.getClass();
        Field codeField = exceptionClass.getField("exceptionCode");
        return codeField.getByte(cause);
    }

    /**
     * Asks the vendor KeyboardManager to flush pending keys; any failure is printed and swallowed.
     */
    public static void flushKeyboard(Context context, ClassLoader classLoader) {
        try {
            Class<?> klass = classLoader.loadClass("com.pax.api.KeyboardManager");
            Object inst = klass.getMethod("getInstance").invoke(null);
            inst.getClass().getMethod("kbflush").invoke(inst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears connected first, so isConnected reports false even if hangOff or finalize fails.
     * modemObject is nulled in every case, after which send, receive and reset throw
     * IllegalStateException.
     */
    public void disconnect() {
        connected = false;

        if (modemObject != null) {
            try {
                Method hangMethod = modemObject.getClass().getMethod("hangOff");
                hangMethod.invoke(modemObject);

                Method final_release = modemObject.getClass().getMethod("finalize");
                final_release.invoke(modemObject);
            } catch (Exception e) {
                logException(e);
            }
        }

        modemObject = null;
    }

    /**
     * Needs both the flag and a fresh modemCheck result of 0, 8 or 9. The && skips checkModem when
     * the flag is false, and any reflection error yields false.
     */
    public boolean isConnected() {
        try {
            return connected && isConnectStatus(checkModem(modemObject));
        } catch (Exception e) {
            logException(e);
        }
        return false;
    }

    /**
     * Throws IllegalStateException when not connected. Otherwise it returns the bytes that arrived
     * before len was reached, the timeout expired or a non-abort error occurred; such an error is
     * logged. receiveData can return several bytes at once, so the result may be longer than len.
     */
    public byte[] recvBlocking(int len, int timeout) {
        List<Byte> receiveList = new ArrayList<>(len);

        if (modemObject == null) {
            throwNotConnected();
        } else {
            try {
                receiveInto(len, timeout, receiveList);
            } catch (Throwable e) {
                logException(e);
            }
        }

        return ArrayUtil.byteListToArray(receiveList);
    }

    /**
     * Returns what arrives within a 10 ms window. On an error the exception is logged and an empty
     * array is returned, so bytes already gathered inside receiveAll are dropped.
     */
    public byte[] recvNonBlocking() {
        if (modemObject == null) {
            throwNotConnected();
        } else {
            try {
                return receiveAll();
            } catch (Throwable e) {
                logException(e);
            }
        }

        return new byte[0];
    }

    public static void throwNotConnected() {
        throw new IllegalStateException("Modem not connected!");
    }

    public final byte[] receiveAll() throws Throwable {
        long startMillis = System.currentTimeMillis();

        List<Byte> receiveList = new ArrayList<>(32);

        // Keeps polling until more than 10 ms have passed since the start, whether or not data
        // arrives.
        while (!isTimeout(startMillis, 10)) {
            try {
                byte[] rx = receiveData();

                if (rx.length > 0) {
                    ArrayUtil.addByteArray(receiveList, rx);
                }
            } catch (InvocationTargetException e) {
                handleModemError(e);
            }
        }

        return ArrayUtil.byteListToArray(receiveList);
    }

    public final void receiveInto(int len, int timeout, List<Byte> receiveList) throws Throwable {
        long startMillis = System.currentTimeMillis();

        // Stops once at least len bytes are collected or more than timeout milliseconds have
        // elapsed.
        while (receiveList.size() < len && !isTimeout(startMillis, timeout)) {
            try {
                byte[] rx = receiveData();

                if (rx.length > 0) {
                    ArrayUtil.addByteArray(receiveList, rx);
                }
            } catch (InvocationTargetException e) {
                handleModemError(e);
            }
        }
    }

    /**
     * An abort-code failure is swallowed so the caller's loop keeps polling; any other code
     * rethrows the vendor's original exception.
     */
    public final void handleModemError(InvocationTargetException e) throws Throwable {
        byte code = getExceptionCode(e.getCause());

        if (code != abortCode) {
            throw e.getCause();
        }
    }

    /**
     * modemRxd may return an empty array; callers skip empty results and keep looping.
     */
    public final byte[] receiveData() throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        Method rxdMethod = modemObject.getClass().getMethod("modemRxd");
        return (byte[]) rxdMethod.invoke(modemObject);
    }

    /**
     * Calls modemAsyncGet and unboxes its Byte result.
     */
    public final byte getAsyncData() throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        Method asyncGetMethod = modemObject.getClass().getMethod("modemAsyncGet");
        return (Byte) asyncGetMethod.invoke(modemObject);
    }

    /**
     * Throws IllegalStateException when not connected; a failing modemReset is only logged.
     */
    public void reset() {
        if (modemObject != null) {
            try {
                Method resetMethod = modemObject.getClass().getMethod("modemReset");
                resetMethod.invoke(modemObject);
            } catch (Exception e) {
                logException(e);
            }
        } else {
            throwNotConnected();
        }
    }

    /**
     * Returns true when modemTxd succeeds at once, or after one retry when the failure's
     * exceptionCode is 0x0b. Any other code returns false without logging. If the code cannot be
     * read or the retry fails, the first failure's cause is logged and false is returned.
     */
    public boolean send(byte[] data) {
        if (modemObject != null) {
            try {
                CommLog.v("Send len:" + data.length);

                Method sendMethod = modemObject.getClass().getMethod("modemTxd", byte[].class);
                sendMethod.invoke(modemObject, data);
                return true;
            } catch (Exception e) {
                try {
                    byte code = getExceptionCode(e.getCause());

                    if (code == 0x0b) {
                        Method sendMethod = modemObject.getClass().getMethod("modemTxd", byte[].class);
                        sendMethod.invoke(modemObject, data);
                        return true;
                    }
                } catch (Exception ex) {
                    logException(e.getCause());
                }
            }
        } else {
            throwNotConnected();
        }

        return false;
    }

    public static void logException(final Throwable throwable) {
        throwable.printStackTrace();
        CommLog.exceptionLog(throwable);
    }

    /**
     * The comparison is strict, so exactly timeout milliseconds elapsed still counts as within
     * time.
     */
    public static boolean isTimeout(final long startMillis, final int timeout) {
        return System.currentTimeMillis() - startMillis > timeout;
    }

    /**
     * Maps a serial-parameter string to its vendor code, e.g. "7,e,1" gives 0x04. For a string
     * outside the five constants the map returns null, and unboxing it throws
     * NullPointerException.
     */
    public static byte toSerialParamCode(ModemParameters params) {
        Map<String, Integer> map = new HashMap<String, Integer>() {
            {
                put(ModemParameters.SerialParam.PARAM_8_NONE_1, 0x00);
                put(ModemParameters.SerialParam.PARAM_8_EVEN_1, 0x01);
                put(ModemParameters.SerialParam.PARAM_8_ODD_1, 0x02);
                put(ModemParameters.SerialParam.PARAM_7_EVEN_1, 0x04);
                put(ModemParameters.SerialParam.PARAM_7_ODD_1, 0x05);
            }
        };

        String serialParam = params.getSerialParam();
        return map.get(serialParam).byteValue();
    }
}
