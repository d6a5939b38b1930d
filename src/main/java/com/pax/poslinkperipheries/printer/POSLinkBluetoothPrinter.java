/*
 * Prints text or bitmaps on a Bluetooth ESC/POS printer through one shared link and one shared
 * printer object. Each print call checks its inputs and the Bluetooth state on the caller's
 * thread, then queues a job on a single worker thread. The job connects, renders text to a bitmap
 * if needed, resets the printer, prints, feeds paper, optionally cuts, and reports to the
 * PrintListener. The printer writes and reads through a comm listener that looks up the static
 * link on every call, so replacing the link with setMacAddress redirects later output. Printer and
 * link error codes are turned into result code strings through errorMessages.
 */
package com.pax.poslinkperipheries.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.pax.gl.commhelper.IComm;
import com.pax.gl.commhelper.impl.PaxGLComm;
import com.pax.gl.extprinter.entity.BitmapLine;
import com.pax.gl.extprinter.entity.EAlign;
import com.pax.gl.extprinter.exception.CommException;
import com.pax.gl.extprinter.exception.PrintException;
import com.pax.gl.extprinter.impl.GLExtPrinter;
import com.pax.gl.extprinter.inf.ICommListener;
import com.pax.gl.extprinter.inf.IExtPrinter;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.ProcessResult;
import com.pax.poslinkperipheries.mifare.MessageBuilder;
import com.pax.poslinkperipheries.printer.POSLinkPrinter.PrintListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class POSLinkBluetoothPrinter {
    public static POSLinkBluetoothPrinter instance;
    /**
     * Null until setMacAddress is called, so the address check in print fails until a valid
     * address has been set.
     */
    public String macAddress;
    /**
     * Static and shared by every instance; the constructor creates it before any address is known,
     * and setMacAddress replaces it.
     */
    public static IComm comm;
    public static IExtPrinter extPrinter;
    /**
     * Pixel width used to render text, to pad bitmaps for center or right alignment, and to create
     * the printer.
     */
    public static final int printWidth = 383;
    /**
     * A single worker thread runs jobs one at a time in the order they were submitted, so the
     * connect and print steps of two jobs never interleave.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("POSLinkPrintThread");
            return thread;
        }
    });
    public Context context;
    public Typeface typeface;

    /**
     * extPrinter is created only when the GLExtPrinter class can be loaded; otherwise it stays
     * null and printBitmapWithCut reports 201001.
     */
    public POSLinkBluetoothPrinter(Context context) {
        this.context = context;
        comm = PaxGLComm.getInstance(context.getApplicationContext()).createBt(macAddress);
        Object loadClass = loadPrinterClass();
        if (loadClass != null) {
            extPrinter = GLExtPrinter.createEscPosPrinter(createCommListener(), printWidth);
        }
    }

    /**
     * Uses the application context so that the shared instance does not keep an Activity alive.
     */
    public static synchronized POSLinkBluetoothPrinter getInstance(Context context) {
        if (null == instance) {
            instance = new POSLinkBluetoothPrinter(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * An empty value or the current address leaves everything unchanged. Otherwise the old link is
     * disconnected before being replaced, and the new link is connected only by the next job.
     * Returns this so calls can be chained.
     */
    public POSLinkBluetoothPrinter setMacAddress(String value) {
        if (!TextUtils.isEmpty(value) && !value.equals(macAddress)) {
            disconnectPrinter();
            this.macAddress = value;
            comm = PaxGLComm.getInstance(context.getApplicationContext()).createBt(value);
        }

        return this;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void print(String pString, PrintListener callback) {
        print(pString, -1, callback);
    }

    /**
     * The callback must be non-null. Failed checks call onError synchronously on the caller's
     * thread, while later results arrive on the worker thread. A cutMode of -1, passed by the
     * two-argument overload, never cuts, because only 0 and 1 trigger cutPaper.
     */
    public void print(final String pString, final int cutMode, final PrintListener callback) {
        if (TextUtils.isEmpty(pString)) {
            callback.onError(new ProcessResult("209912", "Illegal Argument: Print string is empty"));
            return;
        }
        if (comm == null) {
            callback.onError(new ProcessResult("209912", ": Please set mac address!"));
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            callback.onError(new ProcessResult("209912", macAddress + " is not a valid Bluetooth address"));
            return;
        }

        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            callback.onError(new ProcessResult("201001", "Bluetooth is not available!"));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            callback.onError(new ProcessResult("201001", "Please turn on Bluetooth!"));
            return;
        }
        // Parsing and rendering run on the worker thread. Bad print data or a bad barcode format
        // gives 209918; other exceptions are not caught here.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!connectPrinter(POSLinkBluetoothPrinter.this, callback)) {
                    return;
                }
                CommLog.v(MessageBuilder.startMessage("formatPrintStr len:")
                        .append(pString.length())
                        .append("; cutMode:").append(cutMode)
                        .append(" MacAddress:")
                        .append(getMacAddress(POSLinkBluetoothPrinter.this))
                        .toString());
                try {
                    final Bitmap bitmapData = PrintDataConverter.convertPrintDataToBitmap(getContext(POSLinkBluetoothPrinter.this), PrintDataConverter.parse(pString), printWidth, getTypeface(POSLinkBluetoothPrinter.this));
                    printBitmapOn(POSLinkBluetoothPrinter.this, bitmapData, cutMode, callback);
                } catch (PrintDataException | PrintDataConverter.BarcodeParser.BarcodeFormatException e) {
                    CommLog.exceptionLog(e);
                    callback.onError(new ProcessResult("209918"));
                }
                return;
            }
        });
    }

    public void print(Bitmap bitmap, PrintListener callback) {
        print(bitmap, -1, callback, 0);
    }

    public void print(Bitmap bitmap, PrintListener callback, int align) {
        print(bitmap, -1, callback, align);
    }


    /**
     * An align of 1 centers the bitmap and 2 right-aligns it within printWidth; 0 and any other
     * value leave it as is, so it prints from the left edge.
     */
    public void print(Bitmap bitmap, int cutMode, PrintListener callback, int align) {
        if (bitmap == null) {
            callback.onError(new ProcessResult("209912", "Illegal Argument: Print bitmap is null"));
            return;
        }
        switch (align) {
            case 1:
                bitmap = POSLinkPrinter.centerBitmap(bitmap, printWidth);
                break;
            case 2:
                bitmap = POSLinkPrinter.alignBitmapRight(bitmap, printWidth);
                break;
            case 0:
            default:
                break;
        }
        print(bitmap, cutMode, callback);
    }

    /**
     * Runs the same checks as the text overload, except that the adapter is fetched before the
     * address check; once a job is queued, it goes straight to printing the bitmap.
     */
    public void print(final Bitmap bitmap, final int cutMode, final PrintListener callback) {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bitmap == null) {
            callback.onError(new ProcessResult("209912", "Illegal Argument: Print bitmap is null"));
            return;
        }
        if (comm == null) {
            callback.onError(new ProcessResult("209912", ": Please set mac address!"));
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            callback.onError(new ProcessResult("209912", macAddress + " is not a valid Bluetooth address"));
            return;
        }
        if (bluetoothAdapter == null) {
            callback.onError(new ProcessResult("201001", "Bluetooth is not available!"));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            callback.onError(new ProcessResult("201001", "Please turn on Bluetooth!"));
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!connectPrinter(POSLinkBluetoothPrinter.this, callback)) {
                    return;
                }
                printBitmapOn(POSLinkBluetoothPrinter.this, bitmap, cutMode, callback);
            }
        });
    }

    /**
     * return the GLExtPrinter class if the library exists, otherwise null
     */
    public final Object loadPrinterClass() {
        // Returns the Class object when the context class loader finds it; only
        // ClassNotFoundException gives null.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            return classLoader.loadClass("com.pax.gl.extprinter.impl.GLExtPrinter");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Context getContext(POSLinkBluetoothPrinter printer) {
        return printer.context;
    }

    public static IExtPrinter getPrinter() {
        return extPrinter;
    }

    /**
     * create ICommListener for CommHelper
     */
    public final ICommListener createCommListener() {
        // Each call looks up the current static link, so the printer always talks over whichever
        // link setMacAddress installed last.
        return new ICommListener() {
            @Override
            public void onReset() {
                getComm().reset();
            }


            @Override
            public void onSend(byte[] bytes) throws CommException {
                // With no link, the bytes are silently dropped. A link failure becomes printer
                // CommException -2, which mapErrorCode turns into 2 and errorMessages into
                // "201002".
                if (getComm() != null) {
                    try {
                        getComm().send(bytes);
                    } catch (com.pax.gl.commhelper.exception.CommException e) {
                        e.printStackTrace();
                        throw new CommException(-2);
                    }
                }
            }


            @Override
            public byte[] onRecv(int timeout) throws CommException {
                // Returns an empty array when there is no link. A link failure becomes -3, which
                // maps to 3 and then to "201003".
                byte[] result = new byte[0];
                if (getComm() != null) {
                    try {
                        result = getComm().recv(1);
                    } catch (com.pax.gl.commhelper.exception.CommException e) {
                        e.printStackTrace();
                        throw new CommException(-3);
                    }
                }
                return result;
            }
        };
    }

    public static Typeface getTypeface(POSLinkBluetoothPrinter printer) {
        return printer.typeface;
    }

    /**
     * Queued behind any pending print jobs. Because the listener is null, a connection failure is
     * only logged and never reported to the caller.
     */
    public void setGray(final int grayLevel) {
        CommLog.v("Gray:" + grayLevel);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!connectPrinter(POSLinkBluetoothPrinter.this, null)) {
                        CommLog.e("setGray fail: Bluetooth connection failed");
                        return;
                    }
                    if (getPrinter() == null) {
                        CommLog.e("setGray fail: Please add the GLExtPrinter library.");
                        return;
                    }
                    getPrinter().setGrayLevel(grayLevel);
                } catch (CommException e) {
                    e.printStackTrace();
                    CommLog.exceptionLog(e);
                } catch (PrintException e) {
                    e.printStackTrace();
                    CommLog.exceptionLog(e);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the executor; printBitmap calls it from the worker
     * thread. Failures are only printed, so callers cannot tell whether the feed happened.
     */
    public void feedPaper(int lines) {
        CommLog.v("feedPaper:" + lines);
        try {
            if (!connect(null)) {
                CommLog.e("feed paper fail:");
                return;
            }
            extPrinter.feedPaper(lines);
            CommLog.v("feed paper success");
        } catch (CommException e) {
            e.printStackTrace();
        } catch (PrintException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 on success and -1 when connecting or cutting fails; printBitmapWithCut ignores
     * this result.
     */
    public int cutPaper(int cutMode) {
        CommLog.v("cutPaper:" + cutMode);
        try {
            if (!connect(null)) {
                CommLog.e("cut paper fail:");
                return -1;
            }
            extPrinter.cutPaper(cutMode);
            CommLog.e("cut paper success:");
            return 0;
        } catch (CommException e) {
            e.printStackTrace();
        } catch (PrintException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getMacAddress(POSLinkBluetoothPrinter printer) {
        return printer.macAddress;
    }

    /**
     * An already connected link is left alone and true is returned at once. Otherwise the link is
     * reset, given a connect timeout and connected. On failure the callback, if any, gets 201001
     * and false is returned. Throws NullPointerException if there is no link.
     */
    public final boolean connect(PrintListener callback) {
        if (!Objects.equals(IComm.EConnectStatus.CONNECTED, Objects.requireNonNull(comm).getConnectStatus())) {
            try {
                CommLog.v("Connect BlueToothPrinter...");
                comm.reset();
                comm.setConnectTimeout(10 * 1000);
                comm.connect();
                CommLog.v("Connect Success...");
            } catch (com.pax.gl.commhelper.exception.CommException e) {
                if (callback != null) {
                    callback.onError(new ProcessResult("201001"));
                }
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Static wrappers such as this and printBitmapOn let the anonymous Runnables call instance
     * methods through the enclosing object.
     */
    public static boolean connectPrinter(POSLinkBluetoothPrinter printerService, PrintListener listener) {
        return printerService.connect(listener);
    }

    public static IComm getComm() {
        return comm;
    }

    /**
     * Acts only on a connected link and cancels any pending receive before disconnecting; link
     * errors are logged, not thrown.
     */
    public void disconnectPrinter() {
        try {
            if (comm != null && Objects.equals(IComm.EConnectStatus.CONNECTED, Objects.requireNonNull(comm).getConnectStatus())) {
                CommLog.v("Disconnect BlueToothPrinter...");
                comm.cancelRecv();
                comm.disconnect();
            }
        } catch (com.pax.gl.commhelper.exception.CommException e) {
            CommLog.exceptionLog(e);
        }
    }


    /**
     * Looks up the result code string for an int code. For example, 0 gives "000000" and is not
     * logged, while -6 gives "209905" and is logged. An unknown code such as -8 is logged and
     * gives "Printer Error", which then becomes the ProcessResult code.
     */
    public final String getErrorMessage(int errorCode) {
        String errorMessage;

        if (errorMessages.containsKey(errorCode)) {
            errorMessage = errorMessages.get(errorCode);
        } else {
            CommLog.e("Print Error:" + errorCode);
            errorMessage = "Printer Error";
        }

        if (!"000000".equals(errorMessage)) {
            CommLog.e("Print Error:" + errorMessage);
        }
        return errorMessage;
    }

    /**
     * The fourteen entries mix PrintException codes (0 and the negatives) with the 1 to 3 produced
     * by mapErrorCode. The same number means different things by source: a PrintException -2 gives
     * "209912", but a CommException -2 maps to 2 and gives "201002". The capacity of 11 is only a
     * sizing hint.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<Integer, String>(11) {{
        put(0, "000000");
        put(-2, "209912");
        put(-6, "209905");
        put(-4, "209909");
        put(-5, "209904");
        put(-10, "209903");
        put(-11, "209910");
        put(-7, "209907");
        put(-9, "209908");
        put(-3, "209911");
        put(-1, "199999");
        put(1, "201001");
        put(2, "201002");
        put(3, "201003");
    }};


    public static void printBitmapOn(POSLinkBluetoothPrinter printerService, Bitmap bitmap, int cutPaperMode, PrintListener callback) {
        printerService.printBitmapWithCut(bitmap, cutPaperMode, callback);
    }

    /**
     * Runs reset, then print, then code lookup, then the optional cut, then the callback. A failed
     * cut still ends in onSuccess, because only the print result decides the outcome.
     */
    public final void printBitmapWithCut(final Bitmap bmp, final int cutPaperMode, final PrintListener callback) {
        if (extPrinter == null) {
            callback.onError(new ProcessResult("201001", "Please add the GLExtPrinter library"));
            return;
        }
        CommLog.v(MessageBuilder.startMessage("Start Print: w=").append(bmp.getWidth()).append(", h=")
                .append(bmp.getHeight()).append("; CutMode:").append(cutPaperMode).append(" MacAddress:").append(macAddress).toString());
        resetPrinter();
        String code;
        code = getErrorMessage(printBitmap(bmp));
        if ("000000".equals(code)) {
            CommLog.v("Print Success...");
            if (cutPaperMode == 0 || cutPaperMode == 1) {
                cutPaper(cutPaperMode);
            }
            callback.onSuccess();
        } else {
            callback.onError(new ProcessResult(code));
        }
    }

    /**
     * Always left-aligned, because any alignment was already built into the bitmap. feedPaper(175)
     * follows each successful print, and its own connect call does nothing while the link is still
     * up. Link errors go through mapErrorCode; printer errors return their own code.
     */
    public final int printBitmap(Bitmap bitmap) {
        try {
            extPrinter.print(new BitmapLine(bitmap, EAlign.LEFT));
            feedPaper(175);
            return 0;
        } catch (CommException e) {
            return mapErrorCode(e.getErrCode());
        } catch (PrintException e) {
            return e.getErrCode();
        }
    }

    /**
     * map a comm error code to a printer result code
     */
    public final int mapErrorCode(int commError) {
        // Example: -3 gives 3, which errorMessages turns into "201003". Any code other than -1, -2
        // or -3 gives -1, which becomes "199999".
        switch (commError) {
            case -3:
                return 3;
            case -2:
                return 2;
            case -1:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Reset errors are ignored, so the print attempt goes ahead even when the reset fails.
     */
    public final void resetPrinter() {
        try {
            extPrinter.reset();
        } catch (CommException | PrintException ignored) {
        }
    }

}
