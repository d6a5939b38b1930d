/*
 * Gives one scanning API over two routes chosen by the scanner type fixed at creation: LASER goes
 * through the shared POSLinkScannerHw singleton, while REAR and FRONT look up a camera scan
 * manager by reflection on each call. open, start and close follow that split and report outcomes
 * as ProcessResult codes or through a listener. For the camera route, start registers a dynamic
 * proxy of the manager's listener interface whose ScanListenerProxy turns its callbacks into
 * onRead and onFinish on the caller's listener; the laser route reads synchronously and calls the
 * listener itself. Barcode-map and settings calls go to the hardware singleton whatever the type.
 */
package com.pax.poslinkperipheries.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.pax.poscomm.posapi.peripheries.NeptuneBase;
import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.ProcessResult;
import com.pax.poslinkperipheries.mifare.MessageBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Scanning
 */
public class POSLinkScanner {

    /**
     * Scanner type definitions
     */
    public interface ScannerType {
        /**
         * Rear camera
         */
        String REAR   = "REAR";
        /**
         * Front camera
         */
        String FRONT  = "FRONT";
        /**
         * Laser scanner
         */
        String LASER = "LASER";
    }

    /**
     * Scanner base result listener to get scan result
     * If the listener is an {@link IScanListener}, an instance of {@link ScanResult} will be sent. Otherwise, the
     * scanned content will be sent as a string
     */
    public interface IBaseScanListener<T> {
        /**
         * Called when a scan result is available
         * @param data scan result
         */
        void onRead(T data);

        /**
         * Called when scan finished
         */
        void onFinish();
    }

    /**
     * Scan Listener
     */
    public interface IScanListener extends IBaseScanListener<ScanResult> {

        /**
         * Narrows the generic onRead so a listener of this type receives a ScanResult with format
         * and content rather than only the content string.
         */
        @Override
        void onRead(ScanResult result);

        @Override
        void onFinish();
    }

    /**
     * Get a instance for further operation
     * @param context activity context
     * @param type ScannerType
     * @return a instance for further operation
     */
    public synchronized static POSLinkScanner getPOSLinkScanner(Context context, String type) {
        // Only the three ScannerType strings are accepted; any other value, including null, throws
        // IllegalArgumentException, and each valid call returns a new instance.
        List<String> scanners = Arrays.asList(ScannerType.REAR, ScannerType.FRONT, ScannerType.LASER);
        if (!scanners.contains(type)) {
            throw new IllegalArgumentException("Invalid ScannerType");
        }
        return new POSLinkScanner(context.getApplicationContext(), type);
    }

    /**
     * To set scan result mode
     * @param mode set result mode
     *
     * @return true, if success
     */
    public static boolean setScanResultMode(Context context, int mode) {
        try {
            // Calls the static setScanResultMode of a class loaded from the dex class loader; any
            // failure while loading or invoking yields false, and mode is passed through
            // unchecked.
            ClassLoader classLoader = NeptuneBase.loadDex(context);
            Class<?> cls = classLoader.loadClass("com.pax.api.MiscSettings");
            Method method = cls.getMethod("setScanResultMode", int.class);
            method.invoke(null, mode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CommLog.exceptionLog(e);
        }
        return false;
    }

    public final Context context;
    /**
     * Set by the factory to one of the ScannerType values and read by open, close and
     * startScanning to choose the laser or camera route.
     */
    public String scannerType;

    public POSLinkScanner(Context context, String scannerType) {
        this.context = context.getApplicationContext();
        this.scannerType = scannerType;
    }

    /**
     * Close scanner resources.
     * @return ProcessResult
     */
    public ProcessResult close() {
        if (ScannerType.LASER.equals(scannerType)) {
            // On the laser route a PaxScannerHwException is reported as 209900, the same code used
            // when the camera manager cannot be loaded.
            try {
                POSLinkScannerHw.getInstance(context).scanClose();
                return new ProcessResult("000000", "OK");
            } catch (PaxScannerHwException e) {
                CommLog.exceptionLog(e);
                return new ProcessResult("209900", "Not supported on this device");
            }
        } else {
            CommLog.v("Close Scan...");
            Object scanManager = getScanManager(context);
            if (scanManager == null) {
                return new ProcessResult("209900", "Not supported on this device");
            }

            try {
                // Stops any running scan before closing; if scanStop throws, scanClose is skipped
                // and 209900 is returned.
                scanManager.getClass().getMethod("scanStop").invoke(scanManager);
                scanManager.getClass().getMethod("scanClose").invoke(scanManager);
            } catch (Exception e) {
                CommLog.exceptionLog(e);
                return new ProcessResult("209900", "Not supported on this device");
            }
        }
        return new ProcessResult("000000", "OK");
    }

    /**
     * get barcode map
     * @return barcodeMap
     */
    public Map<String, Integer> getBarcodeMap() {
        // Returns null instead of throwing when the hardware call fails, so callers must check for
        // null; getScannerSettings below does the same.
        try {
            return POSLinkScannerHw.getInstance(context).getBarcodeMap();
        } catch (PaxScannerHwException e) {
            CommLog.exceptionLog(e);
            return null;
        }
    }

    /**
     * get scanner settings
     * @return scanner settings
     */
    public Map<String, String> getScannerSettings() {
        try {
            return POSLinkScannerHw.getInstance(context).getScannerSettings();
        } catch (PaxScannerHwException e) {
            CommLog.exceptionLog(e);
            return null;
        }
    }

    /**
     * Open scanner
     * @return ProcessResult
     */
    public ProcessResult open() {
        if (ScannerType.LASER.equals(scannerType)) {
            // Laser open failures map to 209902; on the camera route 209900 means no manager could
            // be loaded and 209902 means scanOpen returned false or something threw.
            try {
                POSLinkScannerHw.getInstance(context).scanOpen();
                return new ProcessResult("000000", "OK");
            } catch (PaxScannerHwException e) {
                CommLog.exceptionLog(e);
                return new ProcessResult("209902", "Open scanner fail");
            }
        } else {
            CommLog.v("Open Scan...");
            Object scanManager = getScanManager(context);
            if (scanManager == null) {
                return new ProcessResult("209900", "Not supported on this device");
            }

            try {
                boolean isOpenSuccess = (boolean)scanManager.getClass().getMethod("scanOpen").invoke(scanManager);
                if (!isOpenSuccess) {
                    return new ProcessResult("209902", "Open scanner fail");
                }
                // Chooses the front camera only for FRONT, so REAR passes false; it runs only
                // after scanOpen reported success.
                scanManager.getClass().getMethod("setUseFrontCcd", boolean.class).invoke(scanManager, scannerType.equals(ScannerType.FRONT));
            } catch (Exception e) {
                CommLog.exceptionLog(e);
                return new ProcessResult("209902", "Open scanner fail");
            }
        }
        return new ProcessResult("000000", "OK");
    }

    /**
     * set barcode map
     * @param barcodeMap
     */
    public void setBarcodeMap(Map<String, Integer> barcodeMap) {
        try {
            // Failures are only logged, so the caller gets no sign that the map was not applied;
            // setScannerSettings behaves the same way.
            POSLinkScannerHw.getInstance(context).setBarcodeMap(barcodeMap);
        } catch (PaxScannerHwException e) {
            CommLog.exceptionLog(e);
        }
    }

    /**
     * set scanner settings
     * @param settings
     */
    public void setScannerSettings(Map<String, String> settings) {
        try {
            POSLinkScannerHw.getInstance(context).setScannerSettings(settings);
        } catch (PaxScannerHwException e) {
            CommLog.exceptionLog(e);
        }
    }

    /**
     * Start scanning
     * For laser scanner, it reads synchronously with a 10 second timeout
     * @param listener listener to get the data from scanner
     */
    public void start(IScanListener listener) {
        // Passes the typed listener on, so the type check in startScanning and ScanListenerProxy
        // sends it ScanResult objects.
        startScanning(listener);
    }

    public final void startScanning(final IBaseScanListener listener) {
        CommLog.v("Start Scan...");
        if (ScannerType.LASER.equals(scannerType)) {
            try {
                // Blocks the calling thread for up to 10 000 ms; the timeout is fixed here, not
                // taken from the caller.
                final ScanResult scanResult = POSLinkScannerHw.getInstance(context).scanRead(10 * 1000);
                final String content = scanResult.getContent();
                // A typed listener gets the ScanResult; any other listener gets only its content
                // string.
                if (listener instanceof IScanListener) {
                    listener.onRead(scanResult);
                } else {
                    listener.onRead(content);
                }
            } catch (Exception e) {
                CommLog.exceptionLog(e);
            }
            // On the laser route onFinish is called once after the read, whether the read or
            // onRead succeeded or threw.
            listener.onFinish();
        } else {
            Object scanManager = getScanManager(context);
            if (scanManager == null) {
                // On an unsupported device the listener gets only onFinish.
                listener.onFinish();
                return;
            }

            try {
                // The listener interface is loaded through the manager's own class loader, so the
                // proxy implements the same type that scanStart is looked up with.
                ClassLoader classLoader = scanManager.getClass().getClassLoader();
                Class<?> scannerListenerClass = classLoader.loadClass("com.pax.api.scanner.ScannerListener");
                ScanListenerProxy handler = new ScanListenerProxy(listener);
                Object listenerInstance = Proxy.newProxyInstance(scannerListenerClass.getClassLoader(),
                        new Class<?>[]{ scannerListenerClass }, handler);
                scanManager.getClass().getMethod("scanStart", scannerListenerClass).invoke(scanManager, listenerInstance);
                // On success this method does not call the listener; onRead and onFinish come from
                // ScanListenerProxy as the manager invokes its callbacks.
                return;
            } catch (Exception e) {
                // If the listener could not be registered, the caller gets only onFinish.
                CommLog.exceptionLog(e);
                listener.onFinish();
            }
        }
    }

    /**
     * Both names give the same mask; e.g. 1234567890 becomes 1******0, and a value of two
     * characters or fewer becomes ****.
     */
    public static String maskText(String data) {
        return maskData(data);
    }

    public static String maskData( String data) {
        try {
            if (data.length() > 2) {
                return data.charAt(0) + "******" + data.charAt(data.length() - 1);
            } else {
                return "****";
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return "******";
        }
    }

    /**
     * Handles every method called on the proxy made in startScanning; only scanOnComplete,
     * scanOnRead and scanOnCancel reach the listener, and each call returns null.
     */
    public static class ScanListenerProxy implements InvocationHandler {

        public IBaseScanListener listener;

        public ScanListenerProxy(IBaseScanListener listener) {
            this.listener = listener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();

            // Completion and cancellation both end in onFinish, so the caller cannot tell a
            // finished scan from an aborted one.
            if (methodName.equals("scanOnComplete")) {
                CommLog.v("Scan Success ...");
                listener.onFinish();
            } else if (methodName.equals("scanOnRead")) {
                Object scanResult = args[0];
                // The manager's result object is read through its getContent method by reflection;
                // the content is logged only masked and only when non-empty.
                String content = (String) scanResult.getClass().getMethod("getContent").invoke(scanResult);
                if (!TextUtils.isEmpty(content)) {
                    CommLog.v(MessageBuilder.startMessage("Scan Read: length=").append(content.length())
                            .append(", data=").append(maskText(content)).toString());
                }
                // The format is fetched only for typed listeners, which receive a new ScanResult;
                // other listeners get the bare content, which may be empty.
                if (listener instanceof IScanListener) {
                    String format = (String) scanResult.getClass().getMethod("getFormat").invoke(scanResult);
                    CommLog.v("Scan Read: format=" + format);
                    listener.onRead(new ScanResult(format, content));
                } else {
                    listener.onRead(content);
                }
            } else if (methodName.equals("scanOnCancel")) {
                CommLog.v("Scan Aborted ...");
                listener.onFinish();
            }
            return null;
        }
    }

    /**
     * Returns null on any failure to load the class or obtain its instance; open, close and
     * startScanning treat null as an unsupported device.
     */
    public static Object getScanManager(final Context context) {
        try {
            ClassLoader classLoader = NeptuneBase.loadDex(context);
            Class<?> scanManagerClass = classLoader.loadClass("com.pax.api.scanner.ScannerManager");
            return scanManagerClass.getMethod("getInstance", Context.class).invoke(null, context);
        } catch (Exception e) {
            CommLog.exceptionLog(e);
        }

        return null;
    }
}
