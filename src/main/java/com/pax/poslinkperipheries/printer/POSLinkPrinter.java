/*
 * Drives the device's built-in printer by calling methods on a PrintManager object found by
 * reflection in a dex loaded through NeptuneBase. Text jobs use a backslash markup built by
 * PrintDataFormatter; PrintDataConverter parses and renders it into a bitmap, and printBitmap then
 * runs prnInit, setGray, an optional cut preset, prnBitmap and prnStart. Each public print
 * overload queues a runnable, either on this instance's single-thread executor or on the shared
 * peripheries pool. The runnable holds the static LOCK and blocks on a latch until the
 * PrintListener fires, so jobs queued through print run one after another. Failures carry a byte
 * exceptionCode, which ERROR_CODE_MSG_MAP turns into a string code for ProcessResult; the
 * remaining helpers pad bitmaps for alignment and draw signature point data as lines.
 */
package com.pax.poslinkperipheries.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.PeripheriesThreadPool;
import com.pax.poslinkperipheries.ProcessResult;
import com.pax.poslinkperipheries.mifare.MessageBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class POSLinkPrinter {


    /**
     * Application context set by getInstance and used for every reflective PrintManager lookup and
     * for text rendering.
     */
    public Context context;
    /**
     * Lazily created by getInstance; the constructor is public, so other instances can exist, but
     * all of them share the static LOCK.
     */
    public static POSLinkPrinter instance;
    /**
     * Stays 0 until setPrintWidth is called; printString uses it only when it is positive and
     * otherwise falls back to the model width table.
     */
    public int printWidth;
    /**
     * Reapplied through setGray at the start of every printBitmap call, so a value set once
     * carries over to every later job.
     */
    public int grayLevel = GrayLevel.HIGHER_TWO_LAYER_THERMAL;
    /**
     * Passed to PrintDataConverter when text is rendered; it stays null until setTypeface is
     * called.
     */
    public Typeface typeface;


    /**
     * Static monitor that each print runnable holds for its whole job, including the latch wait,
     * so jobs on the executor and jobs on the shared pool never overlap on the printer.
     */
    public static final Object LOCK = new Object();
    public static final String TAG = POSLinkPrinter.class.getSimpleName();

    public static final int DEFAULT_BAUD_RATE = 4800;

    /**
     * Exposes LOCK so outside code can synchronize or wait on the same monitor; each finished job
     * calls notifyAll on it.
     */
    public static Object getLock() {
        return LOCK;
    }

    /**
     * POSLinkPrinter instance
     */
    public synchronized static POSLinkPrinter getInstance(Context context) {
        // The method is synchronized so concurrent first calls cannot create two instances; only
        // the application context is kept, never the caller's own context.
        if (instance == null) {
            instance = new POSLinkPrinter(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * use ExecutorService to make sure same thread
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("POSLinkPrintThread");
            return thread;
        }
    });

    /**
     * The codes for cutting paper
     */
    public interface CutMode {
        /**
         * These values go unchanged to prnCutPaper and prnPresetCutPaper; DO_NOT_CUT (-1) is the
         * default for models outside CUT_SUPPORTED_MODELS.
         */
        int PARTIAL_PAPER_CUT = 0x01; // partial cut
        int FULL_PAPER_CUT = 0x00;    // full cut
        int DO_NOT_CUT = -1;
    }



    /**
     * Printer engine gray layer
     */
    public interface GrayLevel {
        /**
         * setGray passes these values unchanged to prnSetGray; DEFAULT is the same value as the
         * grayLevel field's initial value.
         */
        int LOWEST_PERCENTAGE = 50; // WEAKEST
        int TWO_LAYER_THERMAL = 3;
        int HIGHER_TWO_LAYER_THERMAL = 4;
        int HIGHEST_PERCENTAGE = 500; // DEEPEST
        int STANDARD = 1;
        int DEFAULT = HIGHER_TWO_LAYER_THERMAL;
    }

    /**
     * The model which supported to print
     */
    public static final List<String> SUPPORT_PRINT_DEVICE_MODEL = Arrays.asList("A920", "A920Pro",
            "A930", "A80", "E500", "E600", "E700", "E800", "SK600", "SK700", "SK800");

    /**
     * The model which supported to cut paper
     */
    public static final List<String> CUT_SUPPORTED_MODELS = Arrays.asList("E500", "E800");

    /**
     * <p>Return code and listener on printing status </p>
     */
    public interface PrintListener {
        /**
         * Called on the thread that runs the job; a null bitmap is instead rejected on the
         * caller's thread before anything is queued.
         */
        void onSuccess();

        void onError(ProcessResult error);
    }

    /**
     * Keys are exceptionCode bytes read from a printer exception, and values are string codes that
     * ProcessResult and ProcessResult.CODE_MSG_MAP resolve; any key not listed falls back to
     * generic text in cutPaper and getErrorMessage.
     */
    public static final Map<Integer, String> ERROR_CODE_MSG_MAP = new HashMap<Integer, String>(16) {
        {
            put(0, "000000");
            put(1, "209903");
            put(2, "209904");
            put(3, "209905");
            put(4, "209906");
            put(8, "209907");
            put(9, "209908");
            put(97, "209915");
            put(21, "209916");
            put(16, "209917");
            put(-16, "209909");
            put(-4, "209910");
            put(-2, "209911");
            put(-5, "209913");
            put(-6, "209914");
            put(99, "200099");
            put(98, "200098");
            put(101, "200101");
            put(100, "200100");
            put(102, "200102");
        }
    };

    /**
     * Readable text for the PrinterStatus values, keyed by the same numbers.
     */
    public static final Map<Integer, String> STATU_CODE_MSG_MAP = new HashMap<Integer, String>() {
        {
            put(0, "Success");
            put(1, "Printer is busy");
            put(2, "Out of paper");
            put(3, "The format of print data packet erron");
            put(4, "Printer malfunctions");
            put(8, "Printer over heats");
            put(9, "Printer voltage is too low");
            put(0xF0, "Printing is unfinished");
            put(0xFA, "Cut jam error(only support:E500, E800)");
            put(0xFB, "Cover open error(only suppont: E500, E800, 5K600, SK800)");
            put(0xFC, "The printer has not installed font library");
            put(0xFE, "Data package is too long");
        }
    };

    /**
     * The codes of printer status
     */
    public interface PrinterStatus {
        /**
         * Values to compare with getStatus; within this class only BUSY is tested, in the wait
         * loop of startPrinter, and SUCCESS is also getStatus's fallback result.
         */
        int SUCCESS = 0x00;// Success
        int BUSY = 0x01;// Printer is busy
        int OUT_OF_PAPER = 0x02;// Out of paper
        int PRINT_DATA_PACKET_ERROR = 0x03;// The format of print data packet errorr
        int MALFUNCTIONS = 4;// Printer malfunctions
        int OVER_HEATS = 8;// Printer over heats
        int VOLTAGE_IS_TOO_LOW = 9;// Printer voltage is too low
        int UNFINISHED = 0xF0;// Printing is unfinished
        int CUT_JAM_ERROR = 0xFA;// Cut jam error(only support:E500, E800)
        int COVER_OPEN_ERROR = 0xFB;
        int NOT_INSTALLED_FONT_LIBRARY = 0xFC;// The printer has not installed font library
        int DATA_PACKAGE_IS_TOO_LONG = 0xFE;// Data package is too long
    }

    /**
     * The codes of printer model recommend width
     */
    public interface RecommendWidth {
        /**
         * Pixel widths of the bitmaps rendered for each model; every model listed here maps to
         * either 404 or 576.
         */
        int A920_RECOMMEND_WIDTH = 404;
        int A920Pro_RECOMMEND_WIDTH = 404;
        int A930_RECOMMEND_WIDTH = 404;
        int E600_RECOMMEND_WIDTH = 404;
        int A80_RECOMMEND_WIDTH = 404;
        int E500_RECOMMEND_WIDTH = 576;
        int E800_RECOMMEND_WIDTH = 576;
        int E700_RECOMMEND_WIDTH = 576;
        int SK600_RECOMMEND_WIDTH = 576;
        int SK700_RECOMMEND_WIDTH = 576;
        int SK800_RECOMMEND_WIDTH = 576;

        /**
         * Looked up by exact Build.MODEL; for a model that is missing, get returns null, and
         * callers use 576 if the model string starts with "E" and 404 otherwise.
         */
        Map<String, Integer> MODEL_MAP_RECOMMEND_WIDTH = new HashMap<String, Integer>() {
            {
                put("A920", A920_RECOMMEND_WIDTH);
                put("A920Pro", A920Pro_RECOMMEND_WIDTH);
                put("A930", A930_RECOMMEND_WIDTH);
                put("E500", E500_RECOMMEND_WIDTH);
                put("E600", E600_RECOMMEND_WIDTH);
                put("E700", E700_RECOMMEND_WIDTH);
                put("E800", E800_RECOMMEND_WIDTH);
                put("A80", A80_RECOMMEND_WIDTH);
                put("SK600", SK600_RECOMMEND_WIDTH);
                put("SK700", SK700_RECOMMEND_WIDTH);
                put("SK800", SK800_RECOMMEND_WIDTH);
            }
        };
    }

    /**
     * Keeps whatever context it is given; getInstance passes the application context.
     */
    public POSLinkPrinter(Context context) {
        this.context = context;
    }

    /**
     * Load the Neptune PrintManager instance through the device's API dex
     */
    public static Object getPrintManager(Context context) throws Exception {
        // Reloads the dex and class on every call and invokes the static getInstance with a null
        // receiver; it throws if the dex, the class or the method cannot be found, and each caller
        // either catches that or passes it on.
        return NeptuneBase.loadDex(context).loadClass("com.pax.api.PrintManager").getMethod("getInstance").invoke(null);
    }

    /**
     * get print status
     *
     * @return Printer status
     */
    public int getStatus() {
        // Starts at SUCCESS, so if reflection or prnStatus throws, the stack trace is printed and
        // SUCCESS is returned; prnStatus returns a boxed Byte that is unboxed and widened to int.
        int status = PrinterStatus.SUCCESS;
        try {
            Object printManager = getPrintManager(context);
            Method m = printManager.getClass().getMethod("prnStatus");
            byte b = (Byte) m.invoke(printManager);
            status = b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * cut paper
     */
    public int cutPaper(int cutMode) {
        // Returns prnCutPaper's int result; on an exception it returns the printer's
        // exceptionCode, or -1 if that code cannot be read.
        int result = -1;
        CommLog.v("cutPaper:" + cutMode);
        try {
            Object printManager = getPrintManager(context);
            Method m = printManager.getClass().getMethod("prnCutPaper", int.class);
            result = (Integer) m.invoke(printManager, cutMode);
            if (result != PrinterStatus.SUCCESS) {
                CommLog.e("cut paper fail:" + result);
            }
        } catch (Exception ex) {
            try {
                // Method.invoke wraps the printer's exception in InvocationTargetException, so
                // getCause yields the exception that carries exceptionCode; a null cause makes
                // getExceptionCode throw, and the inner catch then returns -1.
                byte exceptionCode = getExceptionCode(ex.getCause());
                String errorCode =
                        ERROR_CODE_MSG_MAP.containsKey((int) exceptionCode) ? ERROR_CODE_MSG_MAP.get(
                                (int) exceptionCode) : "Cut paper error";
                if (!ERROR_CODE_MSG_MAP.containsKey((int) exceptionCode)) {
                    CommLog.e("CutPaper Error:" + exceptionCode);
                }
                // The string code found in ERROR_CODE_MSG_MAP is logged together with the message
                // that ProcessResult.CODE_MSG_MAP gives for it.
                CommLog.e(
                        "CutPaper Error:" + errorCode + ", Error Message: " + ProcessResult.CODE_MSG_MAP.get(
                                errorCode));
                return exceptionCode;
            } catch (Exception e) {
                return -1;
            }

        }

        return result;
    }

    /**
     * Runs first in every printBitmap job; its exceptions propagate to printBitmap, which turns
     * them into an onError call.
     */
    public final void initPrinter() throws Exception {
        Object printManager = getPrintManager(context);
        Method m = printManager.getClass().getMethod("prnInit");
        m.invoke(printManager);
    }

    /**
     * After prnStart, polls getStatus every 100 ms for as long as it reads BUSY, for at most 3000
     * ms; any other status, including an error, ends the wait, and the method returns without an
     * exception even if the printer is still busy at the timeout. For example, if the printer
     * stays busy for 450 ms, the loop sleeps about five times.
     */
    public final void startPrinter() throws Exception {
        Object printManager = getPrintManager(context);
        Method m = printManager.getClass().getMethod("prnStart");
        m.invoke(printManager);

        final int waitForStartTime = 3000;
        final int delayTime = 100;
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < waitForStartTime) {
            if (getStatus() == PrinterStatus.BUSY) {
                SystemClock.sleep(delayTime);
            } else {
                break;
            }
        }
    }

    public final void closePrinter() throws Exception {
        Object printManager = getPrintManager(context);
        Method m = printManager.getClass().getMethod("prnClose");
        m.invoke(printManager);
    }

    /**
     * Passes the cut mode to prnPresetCutPaper; printBitmap calls this only when getCutMode does
     * not return -1.
     */
    public final void presetCutPaper(int cutMode) throws Exception {
        Object printManager = getPrintManager(context);
        Method m = printManager.getClass().getMethod("prnPresetCutPaper", int.class);
        m.invoke(printManager, cutMode);
    }

    /**
     * Returns -1 when the call fails for any reason; printBitmap reads -1 as a sign that cut
     * presets should be skipped.
     */
    public final int getCutMode() {
        int result = -1;
        try {
            Object printManager = getPrintManager(context);
            Method m = printManager.getClass().getMethod("prnGetCutMode");
            result = (Integer) m.invoke(printManager);
        } catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Set printing gray layer
     *
     * @param grayLevel gray level
     * @see GrayLevel
     */
    public void setGray(int grayLevel) {
        // Stores the level before the device call, so the stored value is kept even if prnSetGray
        // throws; that exception is only logged.
        this.grayLevel = grayLevel;
        CommLog.v("Gray:" + grayLevel);
        try {
            Object printManager = getPrintManager(context);
            Method m = printManager.getClass().getMethod("prnSetGray", int.class);
            m.invoke(printManager, grayLevel);
        } catch (Exception ex) {
            ex.printStackTrace();
            CommLog.exceptionLog(ex);
        }
    }

    /**
     * Set the width in pixel of the bitmap for SDK to print
     * default vlaue recommends setting refer to
     * {@link POSLinkPrinter.RecommendWidth}
     *
     * @param printWidth Bitmap width
     */
    public void setPrintWidth(int printWidth) {
        // Only affects text printing through printString; a value of 0 or less means the model
        // default is used, and values below 100 are accepted with a warning.
        this.printWidth = printWidth;
        CommLog.v("PrintWidth:" + printWidth);

        if (printWidth < 100) {
            Log.w(TAG, "your print width may be too small");
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * print string
     *
     * @param formattedPrintData format by {@link PrintDataFormatter}
     * @param callback           listen print result,please check {@link PrintListener }
     * @param printAllDevices    true:run on the shared peripheries thread
     *                           false:run on the printer's own thread
     */
    public void print(final String formattedPrintData, final PrintListener callback,
                      boolean... printAllDevices) {

        // Uses getDefaultCutMode, so a model listed in CUT_SUPPORTED_MODELS gets a full cut and
        // any other model gets no cut.
        print(formattedPrintData, getDefaultCutMode(), callback, printAllDevices);
    }

    /**
     * Build.MODEL must match a list entry exactly; any other model gets DO_NOT_CUT.
     */
    public final int getDefaultCutMode() {
        return CUT_SUPPORTED_MODELS.contains(Build.MODEL) ? CutMode.FULL_PAPER_CUT
                : CutMode.DO_NOT_CUT;
    }

    /**
     * print string
     *
     * @param formattedPrintData format by {@link PrintDataFormatter}
     * @param cutMode            cut modes listed in {@link CutMode}
     * @param callback           listen print result,please check {@link PrintListener }
     * @param printAllDevices    true:run on the shared peripheries thread
     *                           false:run on the printer's own thread
     */
    public void print(final String formattedPrintData, final int cutMode,
                      final PrintListener callback, boolean... printAllDevices) {
        // new Handler() throws on a thread with no Looper, so null is used there instead.
        final Handler handler = Looper.myLooper() != null ? new Handler() : null;
        // Only the first vararg is read; no argument, or false, selects this instance's executor,
        // and true selects the shared peripheries pool.
        final boolean isPrintAllDevices = printAllDevices.length != 0 && printAllDevices[0];
        final Runnable printRunnable = new Runnable() {
            @Override
            public void run() {
                CommLog.v("pre lock: " + this);
                // The lock is held through dispatch and the latch wait, so a second job, on either
                // thread, cannot start printing until this one has reported.
                synchronized (LOCK) {
                    CommLog.v("acquire lock: " + this);
                    // Each wrapper method counts the latch down once after forwarding to the
                    // caller's listener, which may be null; every path of printString calls the
                    // wrapper, so await returns once the job has reported.
                    final CountDownLatch countDown = new CountDownLatch(1);
                    dispatchPrintString(POSLinkPrinter.this, formattedPrintData, cutMode,
                            new PrintListener() {
                                @Override
                                public void onSuccess() {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                    countDown.countDown();
                                }

                                @Override
                                public void onError(ProcessResult error) {
                                    if (callback != null) {
                                        callback.onError(error);
                                    }
                                    countDown.countDown();
                                }
                            }, handler);

                    try {
                        countDown.await();
                    } catch (InterruptedException ex) {
                        CommLog.exceptionLog(ex);
                        // Restores the interrupt flag that await cleared, so the worker thread
                        // still sees the interrupt; the lock is then released normally.
                        Thread.currentThread().interrupt();
                    }
                    // notifyPrintLock only logs, through notifyLock; notifyAll wakes any thread
                    // waiting on LOCK.
                    notifyPrintLock(POSLinkPrinter.this);
                    LOCK.notifyAll();
                }
            }
        };
        // The executor belongs to this instance, while the shared pool is reached through
        // PeripheriesThreadPool.getInstance; LOCK keeps the two apart.
        if (!isPrintAllDevices) {
            executor.execute(printRunnable);
        } else {
            PeripheriesThreadPool.getInstance().runInSingleThread(printRunnable);
        }
    }

    public final void notifyLock() {
        CommLog.v("notify lock");
    }

    /**
     * Static entry point that forwards to the instance's printString on the current thread.
     */
    public static void dispatchPrintString(POSLinkPrinter printer, String formattedPrintData,
                                           int cutMode, PrintListener callback, Handler handler) {
        printer.printString(formattedPrintData, cutMode, callback, handler);
    }

    /**
     * print string after format
     *
     * @param formattedPrintData The string data to be printed
     * @param callback           listen print result
     * @param cutMode            cut modes listed in {@link CutMode}
     */
    public final void printString(String formattedPrintData, int cutMode, final PrintListener callback,
                                  Handler handler) {
        // The callback is called without a null check; the print path always passes its non-null
        // wrapper. Null or empty text is reported as 209912.
        if (TextUtils.isEmpty(formattedPrintData)) {
            callback.onError(
                    new ProcessResult("209912", "Illegal Argument: Print string is empty"));
            return;
        }
        StringBuilder builder = MessageBuilder.startMessage("formatPrintStr len:");
        builder.append(formattedPrintData.length())
                .append("; cutMode:")
                .append(cutMode)
                .append("; DeviceModel:");
        CommLog.v(builder.append(Build.MODEL).toString());
        // Unsupported hardware is reported through onError with 209900 before any rendering work
        // is done.
        if (!PrinterSupport.isPrintSupported(context)) {
            callback.onError(new ProcessResult("209900"));
            return;
        }

        // Width order: printWidth if it is positive, then the model table, then a prefix fallback.
        // For example, with printWidth 0 on a model that is not in the table and whose name starts
        // with "E", the width is 576.
        Integer recommendWidth = printWidth > 0 ? Integer.valueOf(printWidth)
                : RecommendWidth.MODEL_MAP_RECOMMEND_WIDTH.get(Build.MODEL);

        try {
            // Parses the markup, then renders it at the chosen width and typeface; the resulting
            // bitmap is printed on this same thread.
            Bitmap bitmap = PrintDataConverter.convertPrintDataToBitmap(context,
                    PrintDataConverter.parse(formattedPrintData),
                    recommendWidth == null ? (Build.MODEL.startsWith("E") ? 576 : 404)
                            : recommendWidth, typeface);

            printBitmap(bitmap, cutMode, callback);
        } catch (PrintDataException | PrintDataConverter.BarcodeParser.BarcodeFormatException ex) {
            CommLog.exceptionLog(ex);
            callback.onError(new ProcessResult("209918"));
        }

    }

    /**
     * print bitmap
     *
     * @param callback        listen print result
     * @param printAllDevices true:run on the shared peripheries thread
     *                        false:run on the printer's own thread
     */
    public void print(Bitmap bitmap, PrintListener callback, boolean... printAllDevices) {
        // Uses the default cut mode for the model and prints the bitmap as it is, without
        // alignment.
        print(bitmap, getDefaultCutMode(), callback, printAllDevices);
    }


    /**
     * print bitmap
     *
     * @param callback        listen print result
     * @param alignMode       1:center the bitmap, 2:align it right, otherwise print it unchanged
     * @param printAllDevices true:run on the shared peripheries thread
     *                        false:run on the printer's own thread
     */
    public void print(Bitmap bitmap, PrintListener callback, int alignMode,
                      boolean... printAllDevices) {
        // Uses the default cut mode for the model, then applies the requested alignment before
        // queueing.
        print(bitmap, getDefaultCutMode(), callback, alignMode, printAllDevices);
    }

    /**
     * print bitmap
     *
     * @param callback        listen print result
     */
    public void print(Bitmap bitmap, PrintListener callback) {
        // An explicit false sends the job to this instance's executor.
        this.print(bitmap, getDefaultCutMode(), callback, false);
    }

    /**
     * print bitmap
     *
     * @param bitmap          bitmap data to be printed
     * @param callback        listen print result
     * @param cutMode         cut modes listed in {@link CutMode}
     * @param alignMode       1:center the bitmap, 2:align it right, otherwise print it unchanged
     * @param printAllDevices true:run on the shared peripheries thread
     *                        false:run on the printer's own thread
     */
    public void print(Bitmap bitmap, int cutMode, PrintListener callback, int alignMode,
                      boolean... printAllDevices) {
        // Rejects null before alignment, since both alignment helpers read the source bitmap's
        // size.
        if (bitmap == null) {
            callback.onError(new ProcessResult("209912", "Illegal Argument: Print bitmap is null"));
            return;
        }
        // Alignment uses getRecommendWidth, which ignores printWidth. For a 300 px bitmap at width
        // 404, centring puts it at x=52 and right alignment at x=104; a bitmap wider than the
        // target is shifted left and clipped.
        if (alignMode == 1) {
            bitmap = centerBitmap(bitmap, getRecommendWidth());
        } else if (alignMode == 2) {
            bitmap = alignBitmapRight(bitmap, getRecommendWidth());
        }
        print(bitmap, cutMode, callback, printAllDevices);
    }

    /**
     * print bitmap
     *
     * @param bitmap          bitmap data to be printed
     * @param callback        listen print result
     * @param cutMode         cut modes listed in {@link CutMode}
     * @param printAllDevices true:run on the shared peripheries thread
     *                        false:run on the printer's own thread
     */
    public synchronized void print(final Bitmap bitmap, final int cutMode,
                                   final PrintListener callback, boolean... printAllDevices) {
        // A null bitmap is reported at once on the calling thread, and nothing is queued.
        if (bitmap == null) {
            callback.onError(new ProcessResult("209912", "Illegal Argument: Print bitmap is null"));
            return;
        }
        final boolean isPrintAllDevices =
                printAllDevices.length != 0 && printAllDevices[0];
        // Uses the same lock-and-latch sequence as the text runnable, but dispatches straight to
        // printBitmap.
        final Runnable printRunnable = new Runnable() {
            @Override
            public void run() {
                CommLog.v("pre bitmap lock: " + this);
                synchronized (LOCK) {
                    CommLog.v("acquire bitmap lock: " + this);
                    final CountDownLatch countDown = new CountDownLatch(1);
                    dispatchPrintBitmap(POSLinkPrinter.this, bitmap, cutMode, new PrintListener() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            countDown.countDown();
                        }

                        @Override
                        public void onError(ProcessResult error) {
                            if (callback != null) {
                                callback.onError(error);
                            }
                            countDown.countDown();
                        }
                    });

                    try {
                        countDown.await();
                    } catch (InterruptedException ex) {
                        CommLog.exceptionLog(ex);
                        Thread.currentThread().interrupt();
                    }
                    notifyPrintLock(POSLinkPrinter.this);
                    LOCK.notifyAll();
                }
            }
        };

        if (!isPrintAllDevices) {
            executor.execute(printRunnable);
        } else {
            PeripheriesThreadPool.getInstance().runInSingleThread(printRunnable);
        }
    }

    /**
     * Static hook that calls notifyLock on the given printer once each job ends.
     */
    public static void notifyPrintLock(POSLinkPrinter printer) {
        printer.notifyLock();
    }

    /**
     * Static entry point that forwards to the instance's printBitmap on the current thread.
     */
    public static void dispatchPrintBitmap(POSLinkPrinter printer, Bitmap bitmap, int cutMode,
                                           PrintListener callback) {
        printer.printBitmap(bitmap, cutMode, callback);
    }

    /**
     * print bitmap after format
     *
     * @param bitmap   bitmap data to be printed
     * @param callback listen print result
     * @param cutMode  cut modes listed in {@link CutMode}
     */
    public final void printBitmap(Bitmap bitmap, int cutMode, final PrintListener callback) {
        // The bitmap must be non-null, because its size is logged first; each job always runs
        // prnInit first and only then applies gray, the cut preset, the bitmap and prnStart.
        CommLog.v(MessageBuilder.startMessage("Start Print: w=")
                        .append(bitmap.getWidth())
                        .append(", h=")
                        .append(bitmap.getHeight())
                        .append("; CutMode:")
                        .append(cutMode)
                        .toString()
        );

        try {
            initPrinter();
            setGray(grayLevel);

            Object printManager = getPrintManager(context);
            Method m = printManager.getClass().getMethod("prnBitmap", Bitmap.class);

            // When getCutMode returns -1, the preset is skipped entirely; otherwise the requested
            // mode is passed on, even when it is DO_NOT_CUT.
            if (getCutMode() != -1) {
                presetCutPaper(cutMode);
            }

            m.invoke(printManager, bitmap);

            // Success is reported once startPrinter returns, and that return can come at the 3000
            // ms busy timeout.
            startPrinter();

            CommLog.v("Print Success...");

            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            // The reflection wrapper's cause holds exceptionCode; if that cause is null or has no
            // readable field, the fallback error "Printer Init" is reported instead.
            try {
                String errMsg = getErrorMessage(e.getCause());
                if (callback != null) {
                    callback.onError(new ProcessResult(errMsg));
                }
            } catch (Exception ex) {
                e.printStackTrace();
                CommLog.exceptionLog(e);
                if (callback != null) {
                    callback.onError(
                            new ProcessResult("Printer Init", "Printer Init Fail"));
                }
            }
        }
    }

    /**
     * Reads a public byte field named exceptionCode by reflection; it throws NoSuchFieldException
     * if the exception lacks that field, and NullPointerException if the argument is null.
     */
    public static byte getExceptionCode(Throwable ex)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> exClass = ex.getClass();
        Field field = exClass.getField("exceptionCode");
        return field.getByte(ex);
    }

    /**
     * get error code of a print failure
     */
    public static String getErrorMessage(Throwable throwable)
            throws NoSuchFieldException, IllegalAccessException {
        // Maps the byte, widened to int, through ERROR_CODE_MSG_MAP; for example, 2 becomes
        // "209904", and a code that is not in the map is logged and returned as "Printer Error".
        byte exceptionCode = getExceptionCode(throwable);
        String errorCode;
        if (ERROR_CODE_MSG_MAP.containsKey((int) exceptionCode)) {
            errorCode = ERROR_CODE_MSG_MAP.get((int) exceptionCode);
        } else {
            CommLog.e("Print Error:" + (int) exceptionCode);
            errorCode = "Printer Error";
        }
        CommLog.e("Print Error:" + errorCode);
        return errorCode;
    }

    /**
     * Center the bitmap horizontally on a white canvas of the given width
     */
    public static Bitmap centerBitmap(Bitmap src, int dstWidth) {
        // Builds a new ARGB bitmap of dstWidth by the source height on a white background, and
        // draws the source through a zero-saturation filter, which renders it in grayscale. The
        // offset is (dstWidth - srcWidth) / 2 with integer division, so 576 - 401 = 175 puts the
        // image at x=87.
        final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        int srcWidth = src.getWidth();
        int deltaMargin = dstWidth - srcWidth;
        Bitmap result = Bitmap.createBitmap(dstWidth, src.getHeight(), bitmapConfig);
        Canvas cv = new Canvas(result);
        cv.drawColor(Color.WHITE);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(colorFilter);

        paint.setColor(Color.WHITE);
        cv.drawRect(0, 0, dstWidth, src.getHeight(), paint);

        Paint paint2 = new Paint();
        ColorMatrixColorFilter colorFilter2 = new ColorMatrixColorFilter(matrix);
        paint2.setColorFilter(colorFilter2);
        cv.drawBitmap(src, deltaMargin / 2, 0, paint2);
        return result;
    }

    /**
     * Right-align the pictures
     */
    public static Bitmap alignBitmapRight(Bitmap src, int dstWidth) {
        // Same as centerBitmap except that the source is drawn at the full width difference, so
        // its right edge meets dstWidth; for example, a 300 px source at width 576 is drawn at
        // x=276.
        final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        int srcWidth = src.getWidth();
        int deltaMargin = dstWidth - srcWidth;
        Bitmap result = Bitmap.createBitmap(dstWidth, src.getHeight(), bitmapConfig);
        Canvas cv = new Canvas(result);
        cv.drawColor(Color.WHITE);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint p = new Paint();
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
        p.setColorFilter(colorFilter);
        p.setColor(Color.WHITE);
        cv.drawRect(0, 0, dstWidth, src.getHeight(), p);

        Paint paint2 = new Paint();
        ColorMatrixColorFilter colorFilter2 = new ColorMatrixColorFilter(matrix);
        paint2.setColorFilter(colorFilter2);
        cv.drawBitmap(src, deltaMargin, 0, paint2);
        return result;
    }

    /**
     * Uses only the model table and the "E"-prefix fallback; printWidth plays no part here.
     */
    public int getRecommendWidth() {
        Integer width = RecommendWidth.MODEL_MAP_RECOMMEND_WIDTH.get(Build.MODEL);
        return width == null ? (Build.MODEL.startsWith("E") ? 576 : 404) : width;
    }

    /**
     * Returns the smaller of the two values; ties return itemA.
     */
    public static int min(int itemA, int itemB) {
        if (itemA > itemB)
            return itemB;
        return itemA;
    }

    /**
     * Input is a list of "x,y" entries separated by carets; the piece after the last caret is
     * never read. Entries whose y is 0xffff are left out of the bounds and break the chain of
     * lines.
     */
    public static Bitmap convertSignDataToBitmap(String paramsString) {
        String ret = paramsString;
        try {
            String[] paramsArr = ret.split("\\^");
            // Text with no caret, such as "10,20", has fewer than two pieces, so the method logs
            // and returns null.
            if (paramsArr.length <= 1) {
                CommLog.e("Sign Data is Invalid.");
                return null;
            }

            List<Integer> xCoordinateList = new ArrayList<Integer>(paramsArr.length);
            List<Integer> yCoordinateList = new ArrayList<Integer>(paramsArr.length);

            // This first pass collects valid points for the bounds; an entry with no comma or with
            // non-numeric parts throws and is skipped silently.
            for (int k = 0; k < paramsArr.length - 1; ++k) {
                try {
                    String params = paramsArr[k];
                    int pos = params.indexOf(",");
                    String param1 = params.substring(0, pos);
                    String param2 = params.substring(pos + 1);

                    if (Integer.parseInt(param2) != 0xffff) {
                        xCoordinateList.add(Integer.parseInt(param1));
                        yCoordinateList.add(Integer.parseInt(param2));
                    }
                } catch (Exception ex) {
                }
            }

            // X and Y are sorted separately only to find each axis's minimum and maximum; the
            // drawing pass reads the raw entries again.
            Collections.sort(yCoordinateList);
            Collections.sort(xCoordinateList);

            // When no valid point exists, zeros fill both lists, so the bounds collapse to 0 and
            // the bitmap is 21 by 21 pixels: 0 - 0 + 1 + 20.
            if (xCoordinateList.isEmpty()) {
                for (int k = 0; k < paramsArr.length - 1; ++k) {
                    yCoordinateList.add(0);
                    xCoordinateList.add(0);
                }
            }

            int min_x = Integer.parseInt(xCoordinateList.get(0).toString());
            int min_y = Integer.parseInt(yCoordinateList.get(0).toString());

            int max_x = Integer.parseInt(xCoordinateList.get(xCoordinateList.size() - 1).toString());
            int max_y = Integer.parseInt(yCoordinateList.get(yCoordinateList.size() - 1).toString());

            // The 20 px margin is split 10 px per side. For example, x values from 100 to 300 give
            // a width of 221, with x=100 drawn at 10 and x=300 at 210.
            final int margin = 20;
            Bitmap bmp = Bitmap.createBitmap(max_x - min_x + 1 + margin,
                    max_y - min_y + 1 + margin, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.WHITE);

            Point p0 = new Point();
            Point p = new Point();
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bmp);

            // Draws one 2 px black segment from entry k-1 to entry k whenever both y values differ
            // from 0xffff; unlike the first pass, a malformed entry here throws out of the loop,
            // and the method returns null.
            for (int k = 1; k < paramsArr.length - 1; ++k) {
                String params = paramsArr[k - 1];
                int pos = params.indexOf(",");
                String param1 = params.substring(0, pos);
                String param2 = params.substring(pos + 1);

                if (Integer.parseInt(param2) != 0xffff) {
                    // Coordinates are shifted into the bitmap by margin/2 minus the minimum and
                    // capped at 0xffff.
                    p0.x = min(Integer.parseInt(param1) + (margin / 2) - min_x, 0xffff);
                    p0.y = min(Integer.parseInt(param2) + (margin / 2) - min_y, 0xffff);

                    params = paramsArr[k];
                    pos = params.indexOf(",");
                    param1 = params.substring(0, pos);
                    param2 = params.substring(pos + 1);

                    if (Integer.parseInt(param2) != 0xffff) {
                        p.x = min(Integer.parseInt(param1) + (margin / 2) - min_x, 0xffff);
                        p.y = min(Integer.parseInt(param2) + (margin / 2) - min_y, 0xffff);

                        canvas.drawLine(p0.x, p0.y, p.x, p.y, paint);
                    }
                }
            }
            canvas.save();
            canvas.restore();

            return bmp;
        } catch (Exception ex) {
            // Any exception, including a null input string, ends here; the method logs and returns
            // null.
            CommLog.e("Sign Data is Invalid.");
        }

        return null;
    }

    /**
     * Builds the backslash markup that printString expects; each "\\X" literal in Java is a single
     * backslash followed by X. Every add method appends to the shared buffer and returns this for
     * chaining, and the text stays in the buffer until clear or set is called.
     */
    public static class PrintDataFormatter {
        public StringBuilder buffer = new StringBuilder();

        public PrintDataFormatter() {
        }

        /**
         * initialise with string
         */
        public PrintDataFormatter(String content) {
            buffer.append(content);
        }

        /**
         * cover center alignment
         */
        public PrintDataFormatter addCenterAlign() {
            buffer.append("\\C");
            return this;
        }

        /**
         * cover left alignment
         */
        public PrintDataFormatter addLeftAlign() {
            buffer.append("\\L");
            return this;
        }

        /**
         * cover right alignment
         */
        public PrintDataFormatter addRightAlign() {
            buffer.append("\\R");
            return this;
        }

        /**
         * cover small font
         */
        public PrintDataFormatter addSmallFont() {
            buffer.append("\\1");
            return this;
        }

        /**
         * cover normal font
         */
        public PrintDataFormatter addNormalFont() {
            buffer.append("\\2");
            return this;
        }

        /**
         * cover big font
         */
        public PrintDataFormatter addBigFont() {
            buffer.append("\\3");
            return this;
        }

        /**
         * print text in previous state
         */
        public PrintDataFormatter addContent(String content) {
            // Appends the text as it is; backslash sequences inside it are not escaped, so they
            // reach the parser as markup.
            buffer.append(content);
            return this;
        }

        /**
         * add the line separation character
         */
        public PrintDataFormatter addLineSeparator() {
            buffer.append("\n");
            return this;
        }

        /**
         * add a barcode
         */
        public PrintDataFormatter addBarcode(int left, int top, String barcodeContent) {
            // Writes "\$BARD,left,top,length,content", where length is the content's character
            // count; for example, left 10, top 5 and "12345" give "\$BARD,10,5,5,12345". Null
            // content throws.
            buffer.append("\\$BARD");
            buffer.append(",")
                    .append(left)
                    .append(",")
                    .append(top)
                    .append(",")
                    .append(barcodeContent.length())
                    .append(",")
                    .append(barcodeContent);
            return this;
        }

        /**
         * invert print color
         */
        public PrintDataFormatter addInvert() {
            buffer.append("\\I");
            return this;
        }

        /**
         * insert date
         */
        public PrintDataFormatter addDate() {
            buffer.append("\\$Date");
            return this;
        }

        /**
         * insert time
         */
        public PrintDataFormatter addTime() {
            buffer.append("\\$Time");
            return this;
        }

        /**
         * insert header
         */
        public PrintDataFormatter addHeader() {
            buffer.append("\\$Header");
            return this;
        }

        /**
         * insert disclaimer
         */
        public PrintDataFormatter addDisclaimer() {
            buffer.append("\\$Disclaimer");
            return this;
        }

        /**
         * insert trailer
         */
        public PrintDataFormatter addTrailer() {
            buffer.append("\\$Trailer");
            return this;
        }

        /**
         * @return print format string
         */
        public String build() {
            // Returns a snapshot of the buffer; the builder stays usable, and later appends do not
            // change strings already returned.
            return buffer.toString();
        }

        /**
         * clear data in buffer
         */
        public void clear() {
            // Empties the buffer but keeps the same StringBuilder, so the formatter can be reused.
            buffer.delete(0, buffer.length());
        }

        /**
         * add the serial number #
         */
        public PrintDataFormatter addSN() {
            buffer.append("\\$SN#");
            return this;
        }

        /**
         * when reusing buffer, clear buffer and change content
         *
         * @param formattedData print format data
         */
        public void set(String formattedData) {
            // Replaces everything built so far with the given markup; null becomes the text
            // "null", because StringBuilder.append writes it that way.
            clear();
            buffer.append(formattedData);
        }
    }
}
