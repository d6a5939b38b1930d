/*
 * Controls a USB barcode scanner through HEDCUsbCom and hands scanned data to a registered
 * callback. Setting a non-null callback, or issuing a command while not connected, starts a
 * connection. Commands issued before the connection is up wait in a FIFO queue. The inner listener
 * drains that queue when the connect notification arrives and clears it on disconnect. All state
 * changes happen under one lock, but barcode delivery and debug logging read the fields without
 * it. Keyboard mode is detected separately, by scanning the USB device list rather than asking the
 * open connection.
 */
package com.brivetor.device.paypoint2_0;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.brivetor.device.enums.BeepType;
import com.brivetor.device.enums.EloPlatform;
import com.brivetor.device.enums.Status;
import com.brivetor.device.enums.TriggerMode;
import com.brivetor.device.exceptions.UnsupportedPeripheralMethodException;
import com.brivetor.device.peripherals.BarCodeReader;
import com.jalmetro.paypoint.register2.barcodereader.BarcodeReader;

import honeywell.hedc_usb_com.HEDCUsbCom;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BarCodeReaderImpl implements BarCodeReader {
    private static final String TAG = "BarCodeReaderImpl";

    /**
     * These two values are the only arguments setEnabled passes to SetTriggerMode: the second when
     * enabling, the first when disabling.
     */
    private static final byte TRIGGER_MODE = 0x00;
    private static final byte PRESENTATION_MODE = 0x03;
    /**
     * Passed as the timeout of every SendMenuCommand call made by sendCommandInternal.
     */
    private static final int COMMAND_TIMEOUT = 500;
    /**
     * Size of the reply buffer given to SendMenuCommand; the returned array is trimmed to the size
     * the call reports.
     */
    private static final int REPLY_BUFSIZE = 512;

    BarcodeReader barcodeReader;
    private boolean isEnabled = false;

    // Interactions with the HEDCUsbCom are asynchronous.  The state machine depends on the
    // asynchrony and allows receipt of notifications to change state.  A lock is used to prevent
    // other operations while processing setBarcodeReadCallback and OnConnect/Disconnect calls.
    // Setting a non-null callback (setBarcodeReadCallback) will cause a connection to start
    // (unless one is already established).  Commands issued before the connection completes are
    // queued and run once the connection completes.  A disconnect notification resets the state
    // to IDLE and drops the queued commands, so the next command starts a new connection.
    private enum ConnectState {IDLE, CONNECTING, CONNECTED};
    /**
     * Changes only under lock: connect moves IDLE to CONNECTING, and the listener moves to
     * CONNECTED or back to IDLE.
     */
    private ConnectState connectState = ConnectState.IDLE;
    private HEDCListener hedcListener = new HEDCListener();
    private HEDCUsbCom bcrCon;
    /**
     * Filled by runWhenReady and emptied either by running every entry on a connect notification
     * or by clearing it on a disconnect.
     */
    private Queue<Runnable> runOnConnect = new LinkedList<Runnable>();
    /**
     * Read without the lock by OnBarcodeData, so a new value can take effect for the very next
     * scan.
     */
    private BarcodeReadCallback onReadCallback = null;
    private final Object lock = new Object();
    Context mContext;

    /**
     * One listener instance receives connection, barcode and image events. Nothing connects here;
     * the first command or non-null callback starts it.
     */
    public BarCodeReaderImpl(Context context) {
        mContext = context;
        barcodeReader = new BarcodeReader(context);
        bcrCon = new HEDCUsbCom(context, hedcListener, hedcListener, hedcListener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The flag changes at once, so getStatus reports the new value even while the trigger-mode
        // command is still queued waiting for a connection.
        isEnabled = enabled;
        debugConnectState("Setting BCR " + (enabled?"enabled" : "disabled"));
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    bcrCon.SetTriggerMode(PRESENTATION_MODE);
                }
                else {
                    bcrCon.SetTriggerMode(TRIGGER_MODE);
                }
            }
        });
    }

    /**
     * If connected, the command runs immediately on the caller's thread while holding the lock.
     * Otherwise it is queued and connect is called; a connect already in progress is not
     * restarted, so several early commands simply queue up in order.
     */
    private void runWhenReady(Runnable r) {
        synchronized(lock){
            if(connectState == ConnectState.CONNECTED) {
                /*
                 * Run command now
                 */
                r.run();
            }
            else {
                /*
                 * We either need to wait for a connect to complete, or start the connect.
                 * Either way, we need to queue up our command
                 */
                runOnConnect.offer(r);
                connect();
            }
        }
    }

    /**
     * Callers hold lock. Only an IDLE state starts connectDevice, so calls while CONNECTING or
     * CONNECTED leave the state unchanged.
     */
    private void connect() {
        debugConnectState("Attempting connect");
        if(connectState == ConnectState.IDLE) {
            connectState = ConnectState.CONNECTING;
            bcrCon.connectDevice(mContext);
        }
        debugConnectState("Exiting Connect");
    }

    /**
     * Only logs. The state and the HEDCUsbCom connection are left as they are, so the device stays
     * connected after the callback is cleared.
     */
    private void disconnect() {
        debugConnectState("Disconnect requested, but not disconnecting");
    }

    @Override
    public Status getStatus() {
        // Reflects only the flag last passed to setEnabled, not any reply from the device.
        return isEnabled ? Status.ENABLED : Status.DISABLED;
    }

    @Override
    public String getModelName() {
        return EloPlatform.PAYPOINT_REFRESH.toString();
    }

    @Override
    public String getFirmwareVersion() throws UnsupportedPeripheralMethodException {
        throw new UnsupportedPeripheralMethodException(
                "Firmware Version not available in platform",
                "getFirmwareVersion",
                "Bar Code Reader"
        );
    }

    @Override
    public void setTriggerMode(TriggerMode triggerMode) {
        /*
         * do nothing as this functionality is not supported by the scanner
         */
    }

    @Override
    public void beep(BeepType beepType) {
        /*
         * do nothing as this functionality is not supported by the scanner
         */
    }

    @Override
    public void setKbMode() {
        debugConnectState("Setting Keyboard Mode ");
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // The command bytes come from the platform default charset and go out through
                // sendCommandInternal once connected; the reply is discarded.
                byte[] sendBytes = "TERMID124.".getBytes();
                sendCommandInternal(sendBytes);
                Log.d(TAG, "Sent Change-to-keyboard command");
            }
        });
    }

    @Override
    public boolean isKbMode() {
        // Works without the HEDCUsbCom connection. It only checks whether a USB device with this
        // vendor and product ID pair is attached.
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            if (device.getVendorId() == 0x0C2E && device.getProductId() == 0x0E41) {
                Log.d(TAG, "Device in keyboard mode found");
                return true;
            }
        }
        Log.d(TAG, "Device in keyboard mode not found");
        return false;
    }

    @Override
    public void setBarcodeReadCallback(BarcodeReadCallback callback) {
        // Holding the lock keeps the callback change and any connect attempt atomic with respect
        // to connection notifications.
        synchronized(lock) {
            onReadCallback = callback;
            if(callback == null) {
                disconnect();
            }
            else {
                connect();
            }
        }
    }

    @Override
    public byte[] sendCommand(byte[] buffer) {
        synchronized(lock){
            // Unlike setEnabled and setKbMode, this path never queues or connects; a caller before
            // connection simply gets null.
            if(connectState != ConnectState.CONNECTED) {
                /*
                 * Not connected, let's not even try
                 */
                return null;
            }
            return sendCommandInternal(buffer);
        }
    }

    private byte[] sendCommandInternal(byte[] buffer) {
        byte[] reply = new byte[REPLY_BUFSIZE];
        int[] replysize = new int[1];
        // A null buffer throws NullPointerException on buffer.length. replysize is a one-element
        // array so the library can report the reply length back.
        short status = bcrCon.SendMenuCommand(buffer, buffer.length, reply, REPLY_BUFSIZE, replysize, COMMAND_TIMEOUT);
        // Status 0 means success: with a reported size of 12, the result is the first 12 bytes of
        // the 512-byte buffer. Any other status yields null.
        if(status == 0) {
            return Arrays.copyOf(reply, replysize[0]);
        }
        else {
            return null;
        }
    }

    private class HEDCListener implements HEDCUsbCom.OnConnectionStateListener,
            HEDCUsbCom.OnBarcodeListener, HEDCUsbCom.OnImageListener {

        @Override
        public void OnConnectionStateEvent(HEDCUsbCom.ConnectionState connectionState) {
            // The lock makes queue draining and state changes exclusive with runWhenReady and
            // setBarcodeReadCallback.
            synchronized (lock) {
                if(connectionState == HEDCUsbCom.ConnectionState.Connected) {
                    debugConnectState("Received Connect notification");
                    /*
                     * Run everything queued up
                     */
                    while(!runOnConnect.isEmpty()) {
                        Runnable r = runOnConnect.poll();
                        r.run();
                    }
                    connectState = ConnectState.CONNECTED;

                    // The callback may have been set to null between connect and this
                    // notification.
                    if(onReadCallback == null) {
                        /*
                         * Apparently, the callback was cleared while waiting for connection,
                         * recover by disconnecting
                         */
                        disconnect();
                    }
                }
                else {
                    debugConnectState("Received Disconnect notification");
                    Log.e(TAG, "Received disconnect from Barcode device!");
                    connectState = ConnectState.IDLE;
                    // Dropping pending commands here means commands issued later start a fresh
                    // connection from IDLE.
                    runOnConnect.clear();
                }
            }
            debugConnectState("Exiting notification");
        }

        @Override
        public void OnImageData(byte[] data, int size) {
            // Nothing to do with images
        }

        @Override
        public void OnBarcodeData(byte[] data, int size) {
            debugConnectState("Received barcode data");
            // Copying the field to a local keeps a concurrent setBarcodeReadCallback(null) from
            // clearing it between the check and the call.
            BarcodeReadCallback callback = onReadCallback;
            if(callback != null) {
                // Only the first size bytes of the library buffer are passed on, as a separate
                // array.
                byte[] barcode = Arrays.copyOf(data, size);
                callback.onBarcodeRead(barcode);
            }
        }

    }

    /**
     * Formats the current state and whether a callback is set (T or F) before the message. It
     * reads the fields without the lock, so the logged state may be slightly stale.
     */
    private void debugConnectState(String msg) {
        StringBuilder buf = new StringBuilder();
        buf.append("State: ");
        buf.append(connectState.toString());
        buf.append(", CB: ");
        buf.append(onReadCallback == null?"F":"T");
        buf.append(".  ");
        buf.append(msg);
        Log.d(TAG, buf.toString());
    }
}
