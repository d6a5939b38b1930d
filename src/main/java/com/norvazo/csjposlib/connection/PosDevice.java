package com.norvazo.csjposlib.connection;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.norvazo.csjposlib.util.DebugLogger;
import com.norvazo.sdk.DataListener;
import com.norvazo.sdk.StatusUpdateListener;

public class PosDevice extends PosDeviceBase{
    private DebugLogger logger = null;

    public PosDevice () {
        this.logger = new DebugLogger("");
    }

    /**
     * Connects to the given USB device on the given interface.
     * The call and its result are logged when debug logging is enabled.
     */
    public int connect(int interfaceMode, UsbDevice usbDevice) {
        if (this.logger.enabled) {
            this.logger.logCall("connect", new Object[] { Integer.valueOf(interfaceMode), "[UsbDevice]" });
        }
        int iRet = super.connectLib(interfaceMode, usbDevice);
        if (this.logger.enabled) {
            this.logger.logResultWithError("connect", iRet, super.getLastError());
        }
        return iRet;
    }

    public int connect(int interfaceMode, String connection) {
        if (this.logger.enabled) {
            this.logger.logCall("connect", new Object[] { Integer.valueOf(interfaceMode), connection });
        }
        int iRet = super.connectLib(interfaceMode, connection);
        if (this.logger.enabled) {
            this.logger.logResultWithError("connect", iRet, super.getLastError());
        }
        return iRet;
    }
    public int connect(int interfaceMode, String ip, int port) {
        if (this.logger.enabled) {
            this.logger.logCall("connect", Integer.valueOf(interfaceMode), ip, 
                    Integer.valueOf(port));
        }
        int iRet = super.connectLib(interfaceMode, ip, port);
        if (this.logger.enabled) {
            this.logger.logResultWithError("connect", iRet, super.getLastError());
        }
        return iRet;
    }

    public int connect(int interfaceMode, String address, int port, int timeout) {
        if (this.logger.enabled) {
            this.logger.logCall("connect", Integer.valueOf(interfaceMode), address, Integer.valueOf(port),
                         Integer.valueOf(timeout));
        }
        int iRet = super.connectLib(interfaceMode, address, port, timeout);
        if (this.logger.enabled) {
            this.logger.logResultWithError("connect", iRet, super.getLastError());
        }
        return iRet;
    }

    /**
     * Sets the listener that receives "Data Receive" events.
     */
    @Override
    public int setDataEventCallback(DataListener listener) {
        if (this.logger.enabled) {
            this.logger.logCall("setDataEventCallback", new Object[] { "[DataListener]" });
        }
        int iRet = super.setDataEventCallback(listener);
        if (this.logger.enabled) {
            this.logger.logResult("setDataEventCallback", iRet);
        }
        return iRet;
    }

    /**
     * Sets the listener that receives "Data Receive" events, together with
     * a filter for the received data.
     */
    @Override
    public int setDataEventCallback(DataListener listener, byte[] filter) {
        if (this.logger.enabled) {
            this.logger.logCall("setDataEventCallback", new Object[] { "[DataListener]", filter });
        }
        int iRet = super.setDataEventCallback(listener, filter);
        if (this.logger.enabled) {
            this.logger.logResult("setDataEventCallback", iRet);
        }
        return iRet;
    }

    /**
     * Sets the listener that receives "Status Change" events.
     */
    @Override
    public int setStatusUpdateEventCallback(StatusUpdateListener listener) {
        if (this.logger.enabled) {
            this.logger.logCall("setStatusUpdateEventCallback", new Object[] { "[StatusListener]" });
        }
        int iRet = super.setStatusUpdateEventCallback(listener);
        if (this.logger.enabled) {
            this.logger.logResult("setStatusUpdateEventCallback", iRet);
        }
        return iRet;
    }

    /**
     * Logs the data of a "Data Receive" event when debug logging is enabled.
     * @param data
     * Data to be logged
     */
    @Override
    public void logDE(byte[] data) {
        if (this.logger.enabled) {
            this.logger.logData("DataEvent", data);
        }
    }

    /**
     * Logs the status of a "Status Change" event when debug logging is enabled.
     * @param status
     * Data to be logged
     */
    @Override
    public void logSE(int status) {
        if (this.logger.enabled) {
            this.logger.logStatus("StatusUpdateEvent", status);
        }
    }

    /**
     * Sets the application context.
     */
    @Override
    public int setContext(Context context) {
        if (this.logger.enabled) {
            DebugLogger debugLogger = this.logger;
            debugLogger.logCall("setContext", new Object[] { "[Context]" });
        }
        int intContextRet = super.setContext(context);
        if (this.logger.enabled) {
            this.logger.logResult("setContext", intContextRet);
        }
        return intContextRet;
    }

    /**
     * Disconnects from the device.
     */
    public int disconnect() {
        if (this.logger.enabled) {
            this.logger.logCall("disconnect");
        }
        int iRet = super.disconnectLib();
        if (this.logger.enabled) {
            this.logger.logResult("disconnect", iRet);
        }
        return iRet;
    }

    /**
     * Gets the library version number.
     *
     * @return Version number of the library.
     */
    @Override
    public int getVersionCode() {
        int iVer = super.getVersionCode();
        if (this.logger.enabled) {
            this.logger.logCall("getVersionCode", Integer.toString(iVer));
        }
        return iVer;
    }

    /**
     * Gets the library version name.
     *
     * @return Version name of the library.
     */
    @Override
    public String getVersionName() {
        String iVer = super.getVersionName();
        if (this.logger.enabled) {
            this.logger.logCall("getVersionName", iVer);
        }
        return iVer;
    }

    /**
     * Passes the log level, output path and size on to the logger.
     */
    public void setLog(int level, String path, int size) {
        this.logger.configure(level, path, size);
    }
}
