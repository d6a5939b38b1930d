/*
 * Holds one Android Context and hands out controllers for the terminal's peripherals, so callers
 * reach every device through one object. Most getters pass the stored context to the component's
 * own getInstance. getSerialPort instead builds a new port object on each call, and the Mifare
 * getters wrap a CardInfo without using the context. getInstance creates the shared facade lazily,
 * and construction turns logging off and initialises CommLog. setLogEnable later flips the same
 * LogSetting on or off.
 */
package com.pax.poslinkperipheries;

import android.content.Context;

import com.pax.poscomm.utils.CommLog;
import com.pax.poscore.LogSetting;
import com.pax.poslinkperipheries.basesystemmanager.BaseSystemManager;
import com.pax.poslinkperipheries.cashdrawer.POSLinkCashDrawer;
import com.pax.poslinkperipheries.icc.POSLinkIcc;
import com.pax.poslinkperipheries.mifare.CardInfo;
import com.pax.poslinkperipheries.mifare.MifareClassic;
import com.pax.poslinkperipheries.mifare.MifareUltralight;
import com.pax.poslinkperipheries.mifare.PiccManager;
import com.pax.poslinkperipheries.miscsettings.MiscSettings;
import com.pax.poslinkperipheries.modem.POSLinkModem;
import com.pax.poslinkperipheries.pedmanager.PedManager;
import com.pax.poslinkperipheries.printer.POSLinkBluetoothPrinter;
import com.pax.poslinkperipheries.printer.POSLinkPrinter;
import com.pax.poslinkperipheries.scanner.POSLinkScanDecoder;
import com.pax.poslinkperipheries.scanner.POSLinkScanner;
import com.pax.poslinkperipheries.scanner.POSLinkScannerHw;
import com.pax.poslinkperipheries.serialport.POSLinkSerialPort;
import com.pax.poslinkperipheries.serialport.SerialPortParameters;

public class POSLinkPeripheries {

    /**
     * Stored exactly as passed to the first constructor call, not converted to the application
     * context; every component getter below forwards this value.
     */
    public final Context context;
    public LogSetting logSetting;

    /**
     * Declared volatile so that a thread passing the unsynchronized null check in getInstance only
     * ever sees a fully constructed instance.
     */
    public static volatile POSLinkPeripheries sharedInstance;

    public POSLinkPeripheries(Context context) {
        this.context = context;
        this.logSetting = new LogSetting();
        logSetting.setEnable(false);
        // Runs on every constructor call, including direct calls to the public constructor that
        // bypass getInstance.
        CommLog.oneTimeInitAndroid(context);
    }

    public static POSLinkPeripheries getInstance(Context context) {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from both constructing it. A context passed on any later call
        // is ignored.
        if (sharedInstance == null) {
            synchronized (POSLinkPeripheries.class) {
                if (sharedInstance == null) {
                    sharedInstance = new POSLinkPeripheries(context);
                }
            }
        }
        return sharedInstance;
    }

    public POSLinkCashDrawer getCashDrawer() {
        return POSLinkCashDrawer.getInstance(context);
    }

    public BaseSystemManager getBaseSystemManager() {
        return BaseSystemManager.getInstance(context);
    }

    public PedManager getPedManager() {
        return PedManager.getInstance(context);
    }

    public POSLinkModem getModem() {
        return POSLinkModem.getInstance(context);
    }

    public POSLinkPrinter getPrinter() {
        return POSLinkPrinter.getInstance(context);
    }

    public POSLinkScanner getScanner(String scannerType) {
        return POSLinkScanner.getPOSLinkScanner(context, scannerType);
    }

    public POSLinkScannerHw getScannerHw() {
        return POSLinkScannerHw.getInstance(context);
    }

    public POSLinkIcc getIcc() {
        return POSLinkIcc.getInstance(context);
    }

    public MiscSettings getMiscSettings() {
        return MiscSettings.getInstance(context);
    }

    public POSLinkSerialPort getSerialPort(SerialPortParameters parameters) {
        // Unlike the other getters, each call returns a separate object bound to the given
        // parameters, so two calls never share a port object.
        return new POSLinkSerialPort(context, parameters);
    }

    public PiccManager getPiccManager() {
        return PiccManager.getInstance(context);
    }

    public MifareClassic getMifareClassic(CardInfo cardInfo) {
        // The context plays no part here; the result depends only on the CardInfo handed in, and
        // the same holds for getMifareUltralight.
        return MifareClassic.get(cardInfo);
    }

    public MifareUltralight getMifareUltralight(CardInfo cardInfo) {
        return MifareUltralight.get(cardInfo);
    }


    public POSLinkScanDecoder getScannerDecoder() {
        return POSLinkScanDecoder.getInstance(context);
    }

    public POSLinkBluetoothPrinter getBluetoothPrinter() {
        return POSLinkBluetoothPrinter.getInstance(context);
    }

    /**
     * @param enable <br>
     *               <li>true, log printing is enabled <br>
     *               <li>false, log printing is disabled <br>
     *               default, log printing is disabled
     */
    public void setLogEnable(boolean enable) {
        this.logSetting.setEnable(enable);
    }
}
