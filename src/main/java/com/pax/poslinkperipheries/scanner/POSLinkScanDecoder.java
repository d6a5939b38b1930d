/*
 * Decodes barcode images through a scanner manager class loaded by reflection from the dex class
 * loader, and keeps a list of formats whose results are suppressed. init must succeed first: it
 * stores the manager that decode, disableFormat, enableFormat and release check through
 * ensureInitialized, and release clears it again. decode calls the manager's startDecode, wraps
 * format and content in a DecodeResult whose constructor refines a plain UPC format into UPC-A or
 * UPC-E, then drops results whose refined format is in disabledFormats. asyncDecode runs decode in
 * a task on the shared thread pool and hands the result to a callback.
 */
package com.pax.poslinkperipheries.scanner;

import android.content.Context;

import com.pax.poscomm.posapi.internal.MapBuilder;
import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.ArrayUtil;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.PeripheriesThreadPool;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scan Decode
 */
public class POSLinkScanDecoder {
    /**
     * Maps format names to the integer codec code passed to the manager's enableCodec and
     * disableCodec; a name with no entry here makes those methods return without calling the
     * manager.
     */
    public static final Map<String, Integer> formatCodes = MapBuilder.<String, Integer>create()
            .put("UPC", 0x01)
            .put("C39", 0x02)
            .put("C128", 0x03)
            .put("I25", 0x04)
            .put("C93", 0x05)
            .put("GS1 DATABAR", 0x06)
            .put("MSI", 0x07)
            .put("CODEBLOCK F", 0x08)
            .put("PDF417", 0x09)
            .put("MICROPDF", 0x0A)
            .put("MAXICODE", 0x0B)
            .put("QR CODE", 0x0C)
            .put("DATA MATRIX", 0x0D)
            .put("AZTEC", 0x0E)
            .put("HAXIN", 0x0F)
            .put("MATRIX 25", 0x10)
            .put("TRIOPTIC", 0x11)
            .put("STRAIGHT 25", 0x12)
            .put("TELEPEN", 0x13)
            .put("C11", 0x14)
            .put("NEC25", 0x15)
            .put("CodaBar", 0x16)
            .put("HK25", 0x17)
            .put("POSTAL", 0x18)
            .build();

    /**
     * Both aliases lead to the single UPC codec, so the hardware codec can only be switched as a
     * whole; each alias is filtered on its own in decode through disabledFormats.
     */
    public static final Map<String, String> formatAliases = MapBuilder.<String, String>create()
            .put("UPC-A", "UPC")
            .put("UPC-E", "UPC")
            .build();

    public final Context context;
    public Object scannerManager;
    /**
     * Holds refined names such as UPC-A; decode compares each normalized result format against it,
     * disableFormat adds only alias names, and enableFormat removes only alias names.
     */
    public List<String> disabledFormats = new ArrayList<>(8);
    /**
     * Created on the first getInstance call; later calls return it whatever context they pass.
     */
    public static POSLinkScanDecoder instance;

    public POSLinkScanDecoder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Object invokeGetInstance(Class<?> cls) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Calls a static no-argument getInstance on the loaded class, which is why the receiver is
        // null.
        return cls.getMethod("getInstance").invoke(null);
    }

    public static synchronized POSLinkScanDecoder getInstance(Context context) {
        if (instance == null) {
            instance = new POSLinkScanDecoder(context);
        }
        return instance;
    }

    public void asyncDecode(final byte[] data, final DecodeCallback callback) {
        // Both decoding and the callback run inside the Runnable given to the pool, so an
        // uninitialized decoder fails there and not in this method.
        PeripheriesThreadPool.getInstance().runInSingleThread(new Runnable() {
            @Override
            public void run() {
                callback.onDecoded(decode(data));
            }
        });
    }

    public DecodeResult decode(byte[] data) {
        // Throws IllegalAccessError before the try block, so a missing init is not turned into an
        // empty result.
        ensureInitialized();

        try {
            Object result = scannerManager.getClass().getMethod("startDecode", byte[].class)
                    .invoke(scannerManager, data);
            // A null from startDecode means nothing was read; the caller gets a DecodeResult with
            // null format and content, the same shape used for filtered results and failures.
            if (result == null) {
                return new DecodeResult(null, null);
            }

            String format = (String) result.getClass().getMethod("getFormat").invoke(result);
            String content = (String) result.getClass().getMethod("getContent").invoke(result);

            DecodeResult decodeResult = new DecodeResult(format, content);
            // Checked after normalization: a 12-character UPC result becomes UPC-A, so disabling
            // UPC-A suppresses it while an 8-character UPC-E result still passes.
            if (disabledFormats.contains(decodeResult.getFormat())) {
                return new DecodeResult(null, null);
            }

            return decodeResult;
        } catch (Exception e) {
            e.printStackTrace();
            CommLog.e(e.getMessage());
        }
        // Reflection or decoding failures end here after logging, so callers cannot tell an error
        // from an empty read.
        return new DecodeResult(null, null);
    }

    /**
     * Disable a format
     *
     * @param format The format to disable
     */
    public void disableFormat(String format) {
        ensureInitialized();
        CommLog.v("Disable:" + format);
        // if it's a disabled alias, add it into list (for result filter) and change it to real code
        if (formatAliases.containsKey(format)) {
            if (!disabledFormats.contains(format)) {
                disabledFormats.add(format);
            }
            String realFormat = formatAliases.get(format);
            // getKeyListFromValue gathers the alias names that map to the same real format; unless
            // listContainsSubList accepts that list against disabledFormats, the method stops,
            // leaving this alias filtered only in decode and the hardware codec on.
            List<String> aliases = ArrayUtil.getKeyListFromValue(formatAliases, realFormat);
            if (!ArrayUtil.listContainsSubList(disabledFormats, aliases)) {
                return;
            }
            format = realFormat;
        }

        Integer code = formatCodes.get(format);
        // Names that are neither a codec name nor an alias are ignored without any log beyond the
        // one above.
        if (code == null) {
            return;
        }

        try {
            // Loads the manager class again and uses its getInstance result instead of the
            // scannerManager field.
            Class<?> managerClass = loadScannerManagerClass(context);
            Object scannerManager = invokeGetInstance(managerClass);
            scannerManager.getClass().getMethod("disableCodec", int.class).invoke(scannerManager, code);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Enable a format.
     *
     * @param format The format to enable
     */
    public void enableFormat(String format) {
        ensureInitialized();
        CommLog.v("Enable:" + format);
        if (formatAliases.containsKey(format)) {
            // Removing one alias stops its filtering, then the whole UPC codec is enabled; the
            // other alias, if still listed, stays filtered in decode.
            disabledFormats.remove(format);
            format = formatAliases.get(format);
        }

        Integer code = formatCodes.get(format);
        if (code == null) {
            return;
        }

        try {
            Class<?> managerClass = loadScannerManagerClass(context);
            Object scannerManager = invokeGetInstance(managerClass);
            scannerManager.getClass().getMethod("enableCodec", int.class).invoke(scannerManager, code);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Initialize scanner with width and height specified.
     *
     * @param width  The width of decode area
     * @param height The height of decode area
     * @return true - successfully
     */
    public boolean init(int width, int height) {
        CommLog.v("Init scanner decoder:Width=" + width + ", Height=" + height);
        try {
            Class<?> managerClass = loadScannerManagerClass(context);
            // The manager is stored only after init succeeds.
            Object manager = invokeGetInstance(managerClass);
            // Passes the application context and decode-area size; if loading or init throws,
            // false is returned and any earlier manager stays in the field.
            manager.getClass().getMethod("init", Context.class, int.class, int.class)
                    .invoke(manager, context, width, height);
            scannerManager = manager;
            return true;
        } catch (Exception e) {
            logException(e);
        }
        return false;
    }

    /**
     * Shutdown the scanner, and release resources.
     */
    public synchronized void release() {
        // Calling release on an uninitialized decoder throws, so a second release in a row throws.
        ensureInitialized();
        CommLog.v("Release scanner decoder");
        try {
            scannerManager.getClass().getMethod("unInit").invoke(scannerManager);
        } catch (Exception e) {
            logException(e);
        }
        // Cleared even when unInit failed, so init must be called again before any further use.
        scannerManager = null;
    }

    /**
     * IllegalAccessError is an Error, so the catch blocks for Exception in this class do not
     * absorb it.
     */
    public final void ensureInitialized() {
        if (scannerManager == null) {
            throw new IllegalAccessError("init() is not called!");
        }
    }

    public final Class<?> loadScannerManagerClass(Context context) throws Exception {
        ClassLoader classLoader = NeptuneBase.loadDex(context);
        return classLoader.loadClass("com.pax.api.scanner.lite.ScannerManagerLite");
    }

    public static void logException(Exception e) {
        e.printStackTrace();
        CommLog.exceptionLog(e);
    }

    public static class DecodeResult {

        public String format;
        public String content;

        public DecodeResult(String format, String content) {
            // The format is refined once here, so getFormat returns the refined name rather than
            // the raw one reported by the manager.
            this.format = normalizeFormat(format, content);
            this.content = content;
        }

        // Normalize format when decoded result seems to be a UPC
        public static String normalizeFormat(String format, String content) {
            // Only a non-null UPC result is refined; e.g. 12-character content gives UPC-A,
            // 8-character content starting with 0 gives UPC-E, and 10-character content keeps UPC.
            if (!"UPC".equals(format) || content == null) {
                return format;
            }

            if (content.length() == 12) {
                return "UPC-A";
            } else if ((content.length() == 7 || content.length() == 8) &&
                    (content.startsWith("0") || content.startsWith("1"))) {
                return "UPC-E";
            }

            return format;
        }

        public String getContent() {
            return content;
        }

        public String getFormat() {
            return format;
        }
    }

    /**
     * Receives each asyncDecode result, including the empty one with null fields.
     */
    public interface DecodeCallback {
        void onDecoded(DecodeResult result);
    }
}
