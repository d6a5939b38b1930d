/*
 * Encodes on-screen key positions into a fixed 256-byte layout table and passes it to the device
 * PedManager through reflection. The constructor fills the shared key-to-byte table, loads
 * com.pax.api.PedManager from the device DEX, takes its singleton and caches two setter handles.
 * onKeyViews builds the table from live View geometry, onKeyList builds it from supplied key info,
 * and each then hands it to one of those setters. Both builders write 16 records of 16 bytes, so
 * at most 16 keys are sent and unused records stay zero. Reflection failures are logged, not
 * thrown, so a failed constructor leaves null handles behind.
 */
package com.pax.poslinkperipheries.internal;

import android.content.Context;
import android.view.View;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.pedmanager.PedManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Ped keyboard layout implementation class.
 * This class is responsible for managing custom keyboard layouts for PED devices.
 */
public class PedKeyboardLayout implements PedKeyListener {

    /**
     * Singleton returned by the device class's static getInstance. It stays null if loading fails
     * and is the receiver for both cached setter handles.
     */
    public Object pedManager;
    /**
     * Handle to pedSetCustomKeyBoardLayout(byte[]), used when set is false.
     */
    public Method setLayoutMethod;
    /**
     * Handle to pedSetCustomKeyBoardLayoutOnce(byte[]), used when set is true.
     */
    public Method setLayoutOnceMethod;
    /**
     * Static and shared by all instances, yet filled only in the constructor. Until one
     * PedKeyboardLayout exists, the static builders find no entry and write the fallback byte 0x30
     * for every key. Building more instances just overwrites the same 13 entries.
     */
    public static Map<PedManager.KeyCode, Byte> keyCodeMap = new HashMap<>();

    public PedKeyboardLayout(Context context) {
        // Digit keys get consecutive values, from KEYCODE_0 as 0x30 up to KEYCODE_9 as 0x39. The
        // three control keys below each get a value of their own.
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_0, (byte) 0x30);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_1, (byte) 0x31);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_2, (byte) 0x32);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_3, (byte) 0x33);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_4, (byte) 0x34);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_5, (byte) 0x35);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_6, (byte) 0x36);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_7, (byte) 0x37);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_8, (byte) 0x38);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_9, (byte) 0x39);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_ENTER, (byte) 0x0D);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_CLEAR, (byte) 0x08);
        keyCodeMap.put(PedManager.KeyCode.KEYCODE_CANCEL, (byte) 0x1B);
        try {
            // Load PedManager class
            Class<?> pedCls = loadPedManagerClass(context);
            // Get instance
            Method mGetInstance = pedCls.getMethod("getInstance");
            // getInstance is static, so the receiver passed to invoke is null.
            this.pedManager = mGetInstance.invoke(null);
            // Store method references
            setLayoutMethod = pedCls.getMethod("pedSetCustomKeyBoardLayout", byte[].class);
            setLayoutOnceMethod = pedCls.getMethod("pedSetCustomKeyBoardLayoutOnce", byte[].class);
        } catch (Exception e) {
            // Any failure here, such as a missing class or method, is only logged. The fields left
            // null make later invoke calls throw NullPointerException, which the callers' catch
            // blocks log in turn.
            CommLog.exceptionLog(e);
        }
    }

    /**
     * Exceptions from DEX loading or from loadClass propagate to the constructor's catch.
     */
    public final Class<?> loadPedManagerClass(Context context) throws Exception {
        // Load the com.pax.api.PedManager class from the device's DEX file
        return NeptuneBase.loadDex(context).loadClass("com.pax.api.PedManager");
    }

    @Override
    public void onKeyViews(boolean set, Map<PedManager.KeyCode, View> keyCodes) {
        // Built outside the try, so exceptions from buildViewBytes, for example on a null map,
        // reach the caller instead of being logged.
        byte[] layoutData = buildViewBytes(keyCodes);
        try {
            // True selects the Once setter and false the plain one; both receive the same 256-byte
            // table.
            if (set) {
                setLayoutOnceMethod.invoke(pedManager, layoutData);
            } else {
                setLayoutMethod.invoke(pedManager, layoutData);
            }
        } catch (Exception e) {
            // Catches both reflection errors and anything the device setter throws, which arrives
            // wrapped in InvocationTargetException; nothing is reported to the caller.
            CommLog.exceptionLog(e);
        }
    }

    @Override
    public void onKeyList(boolean set, List<PedManager.PedKeyInfo> keyContentList) {
        // Same flow as onKeyViews, but the geometry comes from the supplied PedKeyInfo objects
        // rather than from views.
        byte[] layoutData = buildKeyInfoBytes(keyContentList);
        try {
            if (set) {
                setLayoutOnceMethod.invoke(pedManager, layoutData);
            } else {
                setLayoutMethod.invoke(pedManager, layoutData);
            }
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }
    }

    /**
     * Convert byte array to hex string.
     * 
     * @param b byte array to convert
     * @return hex string
     * @throws IllegalArgumentException if input is null
     */
    public static String bytesToHex(byte[] b) throws IllegalArgumentException {
        if (b == null) {
            throw new IllegalArgumentException(
                    "bcdToStr input arg is null");
        }

        char[] mChars = "0123456789ABCDEF".toCharArray();
        // Exact capacity: two characters per input byte.
        StringBuilder sb = new StringBuilder(b.length << 1);
        for (int i = 0; i < b.length; i++) {
            // Each byte becomes two upper-case hex digits, high nibble first, so {0x1A, (byte)
            // 0xFF} gives "1AFF". Masking with 0xF0 before the unsigned shift stops negative bytes
            // from sign-extending, so 0xFF yields index 15, not a negative index.
            sb.append(mChars[(b[i] & 0xF0) >>> 4]);
            sb.append(mChars[b[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Encodes list entries in order, with entry i filling bytes i*16 through i*16+15. A list
     * shorter than 16 leaves the tail records all zero, key byte included. Entries past the
     * sixteenth are ignored, and a null list throws NullPointerException from size().
     */
    public static byte[] buildKeyInfoBytes(List<PedManager.PedKeyInfo> keyContentList) {
        byte[] keyLayoutData = new byte[16 * 16];
        try {
            for (int i = 0; i < 16; i++) {
                byte mappedKey = 0;
                int offsetX = 0;
                int offsetY = 0;
                int width = 0;
                int height = 0;

                if (i < keyContentList.size()) {
                    PedManager.PedKeyInfo keyInfo = keyContentList.get(i);
                    PedManager.KeyCode keyCode = keyInfo.getKeyCode();
                    // Key codes absent from keyCodeMap, a null key code included, fall back to
                    // 0x30, the same byte as KEYCODE_0.
                    mappedKey = keyCodeMap.containsKey(keyCode) ? keyCodeMap.get(keyCode) : (byte) 0x30;
                    offsetX = keyInfo.getOffsetX();
                    offsetY = keyInfo.getOffsetY();
                    width = keyInfo.getWidth();
                    height = keyInfo.getHeight();
                }

                // Key Space
                keyLayoutData[i * 16 + 0] = mappedKey;

                // Offset_X (2 bytes)
                keyLayoutData[i * 16 + 1] = (byte) (offsetX >> 8);
                // Offsets are written big-endian and keep only their low 16 bits. offsetX 300
                // (0x012C) becomes 0x01, 0x2C, while 70000 would lose its upper bits.
                keyLayoutData[i * 16 + 2] = (byte) (offsetX & 0xFF);

                // Offset_Y (2 bytes)
                keyLayoutData[i * 16 + 3] = (byte) (offsetY >> 8);
                keyLayoutData[i * 16 + 4] = (byte) (offsetY & 0xFF);

                // Width (4 bytes)
                keyLayoutData[i * 16 + 5] = (byte) (width >> 24);
                // Width and height use all four bytes, high byte first, so width 1080 (0x438) is
                // stored as 0x00, 0x00, 0x04, 0x38.
                keyLayoutData[i * 16 + 6] = (byte) ((width >> 16) & 0xFF);
                keyLayoutData[i * 16 + 7] = (byte) ((width >> 8) & 0xFF);
                keyLayoutData[i * 16 + 8] = (byte) (width & 0xFF);

                // Height (4 bytes)
                keyLayoutData[i * 16 + 9] = (byte) (height >> 24);
                keyLayoutData[i * 16 + 10] = (byte) ((height >> 16) & 0xFF);
                keyLayoutData[i * 16 + 11] = (byte) ((height >> 8) & 0xFF);
                keyLayoutData[i * 16 + 12] = (byte) (height & 0xFF);

                // Reserved (3 bytes)
                keyLayoutData[i * 16 + 13] = 0x00;
                // The new array is already zero-filled, so these writes only restate the three
                // padding bytes of each record.
                keyLayoutData[i * 16 + 14] = 0x00;
                keyLayoutData[i * 16 + 15] = 0x00;
            }
        } catch (Exception e) {
            // Prints the stack trace and rethrows the same exception unchanged, so callers still
            // see the failure.
            e.printStackTrace();
            throw e;
        }

        return keyLayoutData;
    }

    /**
     * Uses the same 16 x 16 encoding as buildKeyInfoBytes, but slots follow the map's iteration
     * order, which for a HashMap need not match insertion order. A null map throws
     * NullPointerException before the loop.
     */
    public final byte[] buildViewBytes(Map<PedManager.KeyCode, View> keyCodes) {
        byte[] keyLayoutData = new byte[16 * 16];
        try {
            Iterator<Map.Entry<PedManager.KeyCode, View>> iterator = keyCodes.entrySet().iterator();
            for (int i = 0; i < 16; i++) {
                byte mappedKey = 0;
                int offsetX = 0;
                int offsetY = 0;
                int width = 0;
                int height = 0;

                if (iterator.hasNext()) {
                    Map.Entry<PedManager.KeyCode, View> nextEntry = iterator.next();
                    View keyView = nextEntry.getValue();
                    PedManager.KeyCode keyCode = nextEntry.getKey();

                    // A null view still uses a slot and writes its key byte, with all geometry
                    // left zero.
                    if (keyView != null) {
                        // Get view position and dimensions
                        int[] location = new int[2];
                        // Absolute screen coordinates, not coordinates relative to the parent.
                        // Like getWidth and getHeight, they only mean something once the view has
                        // been laid out; before that the size reads 0.
                        keyView.getLocationOnScreen(location);
                        offsetX = location[0];
                        offsetY = location[1];
                        width = keyView.getWidth();
                        height = keyView.getHeight();
                    }

                    // Same 0x30 fallback for unmapped keys as in buildKeyInfoBytes.
                    mappedKey = keyCodeMap.containsKey(keyCode) ? keyCodeMap.get(keyCode) : (byte) 0x30;
                }

                // Key Space
                keyLayoutData[i * 16 + 0] = mappedKey;

                // Offset_X (2 bytes)
                keyLayoutData[i * 16 + 1] = (byte) (offsetX >> 8);
                // Offsets keep their low 16 bits, big-endian, so a view at x = 540 (0x021C) gives
                // 0x02, 0x1C.
                keyLayoutData[i * 16 + 2] = (byte) (offsetX & 0xFF);

                // Offset_Y (2 bytes)
                keyLayoutData[i * 16 + 3] = (byte) (offsetY >> 8);
                keyLayoutData[i * 16 + 4] = (byte) (offsetY & 0xFF);

                // Width (4 bytes)
                keyLayoutData[i * 16 + 5] = (byte) (width >> 24);
                // Full 32-bit width, high byte first, matching buildKeyInfoBytes.
                keyLayoutData[i * 16 + 6] = (byte) ((width >> 16) & 0xFF);
                keyLayoutData[i * 16 + 7] = (byte) ((width >> 8) & 0xFF);
                keyLayoutData[i * 16 + 8] = (byte) (width & 0xFF);

                // Height (4 bytes)
                keyLayoutData[i * 16 + 9] = (byte) (height >> 24);
                keyLayoutData[i * 16 + 10] = (byte) ((height >> 16) & 0xFF);
                keyLayoutData[i * 16 + 11] = (byte) ((height >> 8) & 0xFF);
                keyLayoutData[i * 16 + 12] = (byte) (height & 0xFF);

                // Reserved (3 bytes)
                keyLayoutData[i * 16 + 13] = 0x00;
                keyLayoutData[i * 16 + 14] = 0x00;
                keyLayoutData[i * 16 + 15] = 0x00;
            }
        } catch (Exception e) {
            // Same print-and-rethrow as buildKeyInfoBytes; onKeyViews does not catch it.
            e.printStackTrace();
            throw e;
        }

        return keyLayoutData;
    }

}
