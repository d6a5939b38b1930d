package com.pax.poslinkperipheries.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.pax.poscomm.utils.CommLog;
import com.pax.poslinkperipheries.internal.ScannerDevice;
import com.pax.poslinkperipheries.internal.ScannerHw;
import com.pax.poslinkperipheries.mifare.MessageBuilder;

import java.util.Map;

/**
 * Basement scanner operations
 */
public class POSLinkScannerHw {

    public ScannerDevice backend;
    public static POSLinkScannerHw instance;

    /**
     * Stores the application context so the singleton does not keep an Activity alive.
     */
    public static synchronized POSLinkScannerHw getInstance(Context context) {
        if (instance == null) {
            instance = new POSLinkScannerHw(context.getApplicationContext());
        }
        return instance;
    }

    public POSLinkScannerHw(Context context) {
        backend = new ScannerHw(context);
    }

    /**
     * get barcode map
     *
     * @return barcode map
     * @throws PaxScannerHwException paxScannerHwException
     */
    public Map<String, Integer> getBarcodeMap() throws PaxScannerHwException {
        CommLog.v("getBarcodeMap...");
        // Integer-valued scanner settings.
        return backend.getIntConfig();
    }

    /**
     * get scanner settings
     *
     * @return scanner settings
     * @throws PaxScannerHwException if exceptions
     */
    public Map<String, String> getScannerSettings() throws PaxScannerHwException {
        CommLog.v("getScannerSettings...");
        // String-valued scanner settings.
        return backend.getStringConfig();
    }

    /**
     * Close scanner resources.
     *
     * @throws PaxScannerHwException if exceptions
     */
    public void scanClose() throws PaxScannerHwException {
        CommLog.v("Close Scan...");
        backend.close();
    }

    /**
     * Open scanner
     *
     * @throws PaxScannerHwException if exceptions
     */
    public void scanOpen() throws PaxScannerHwException {
        CommLog.v("Open Scan...");
        backend.open();
    }

    /**
     * Read scan data by specified type of scanner.
     *
     * @param timeout timeout for reading
     * @return reading result
     */
    public ScanResult scanRead(int timeout) throws PaxScannerHwException {
        CommLog.v("Start Read...");
        ScanResult result = backend.scan(timeout);
        String content = result.getContent();
        // Content is logged only when it is not empty, and only in masked form.
        if (!TextUtils.isEmpty(content)) {
            CommLog.v(MessageBuilder.startMessage("Scan Read: length=").append(content.length())
                    .append(", data=").append(maskScanData(content)).toString());
        }
        CommLog.v(MessageBuilder.startMessage("Scan Read: format=").append(result.getFormat()).toString());
        return result;
    }

    /**
     * Stop reading
     *
     * @throws PaxScannerHwException if exceptions
     */
    public void scanStop() throws PaxScannerHwException {
        CommLog.v("Stop Scan...");
        backend.stop();
    }

    /**
     * set barcode map
     *
     * @param barcodeMap barcode map
     * @throws PaxScannerHwException if exceptions
     */
    public void setBarcodeMap(Map<String, Integer> barcodeMap) throws PaxScannerHwException {
        CommLog.v("setBarcodeMap...");
        backend.setIntConfig(barcodeMap);
    }

    /**
     * set scanner settings
     *
     * @param settings scanner settings
     * @throws PaxScannerHwException if exceptions
     */
    public void setScannerSettings(Map<String, String> settings) throws PaxScannerHwException {
        CommLog.v("setScannerSettings...");
        backend.setStringConfig(settings);
    }

    /**
     * Same masking as POSLinkScanner.maskData. The first and last characters are kept with six
     * asterisks between them, and inputs of up to 2 characters become "****".
     */
    public static String maskScanData(final String data) {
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
}
