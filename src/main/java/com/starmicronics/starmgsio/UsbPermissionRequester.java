package com.starmicronics.starmgsio;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;

/**
 * An object to manage usb permissions for connecting to scales.
 */
class UsbPermissionRequester {
    /**
     * Shared by all requesters and used as the lock that serializes permission requests. Keyed by
     * USB device name.
     */
    private static final HashMap<String, BroadcastReceiver> receivers = new HashMap<>();
    /**
     * Shared time of the last dialog request. 0 means the 3-second interval is not enforced.
     */
    private static long lastRequestTime = 0;

    private Context context;

    private long timeoutMillis;
    private volatile boolean cancelled = false;

    /**
     * Create a requester with the given timeout of 5 seconds while waiting for the user to allow
     * or deny connecting to the USB device.
     *
     * @param context The Context instance required by the system.
     */
    UsbPermissionRequester(Context context) {
        // 5000 ms wait for the user's answer.
        this(context, 5000);
    }

    /**
     * Constructor.
     *
     * @param context The Context instance required by the system.
     * @param timeoutMillis The duration to wait for the user's answer. Negative values are treated as 0.
     */
    UsbPermissionRequester(Context context, int timeoutMillis) {
        this.context = context;
        this.timeoutMillis = timeoutMillis;

        // With 0, the wait loop gives up after its first 100 ms sleep.
        if (this.timeoutMillis < 0) {
            this.timeoutMillis = 0;
        }
    }

    void cancel() {
        this.cancelled = true;
    }

    /**
     * Request permission from the user to connect to the given device. Android has changed many
     * permission parameters and requirements since the initial API version, so this function is
     * version-specific.
     *
     * @param device A reference to a device for which permission is being requested.
     * @return True if the device permission was granted.
     */
    boolean requestPermission(UsbDevice device) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        if (usbManager == null) {
            return false;
        }

        if (device != null) {
            if (!usbManager.hasPermission(device)) {
                boolean pass = false;

                // only one permission request at a time is made across all requesters.
                synchronized (receivers) {
                    PendingIntent permissionIntent;

                    int sdkInt = Build.VERSION.SDK_INT;

                    // From Android 12 (S), a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is set there.
                    if (Build.VERSION_CODES.S <= sdkInt) {
                        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.starmicronics.starmgsio.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.starmicronics.starmgsio.USB_PERMISSION"), 0);
                    }

                    // USB permission for this device has not been previously requested, so ask for it now.
                    if (receivers.get(device.getDeviceName()) == null) {
                        // if the user hasn't answered in 3 seconds then allow another request.
                        if (3000 < System.currentTimeMillis() - lastRequestTime) {
                            // assume that the dialog may be shown if older than the above limit. deny otherwise.
                            lastRequestTime = System.currentTimeMillis();

                            usbManager.requestPermission(device, permissionIntent);
                        }
                        else {
                            pass = true;
                        }
                    }
                    else {
                        // if the user hasn't answered in 3 seconds then allow another request.
                        if (3000 < System.currentTimeMillis() - lastRequestTime) {
                            // the permission dialog may not be showing anymore, but another permission dialog
                            // can be shown, so release the receivers altogether.
                            lastRequestTime = 0;
                            for (BroadcastReceiver bcr : receivers.values()) {
                                context.unregisterReceiver(bcr);
                            }
                            receivers.clear();
                        }
                        // This call never waits; it returns whatever permission state already
                        // exists.
                        pass = true;
                    }
                }

                // The timeout counts from here, after the dialog was requested.
                long timeStart = System.currentTimeMillis();

                // wait until permission is granted, the request is cancelled or the time-out duration passes.
                while (!usbManager.hasPermission(device) && pass == false) {
                    try {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e) {
                        // do nothing
                    }

                    if (cancelled || usbManager.hasPermission(device) || timeoutMillis < System.currentTimeMillis() - timeStart) {
                        // if the usbManager has explicit permission for the device, then
                        // don't enforce the 3 second request interval.
                        if (usbManager.hasPermission(device)) {
                            lastRequestTime = 0;
                        }

                        synchronized (receivers) {
                            receivers.remove(device.getDeviceName());
                        }
                        break;
                    }
                }
            }
        }

        // The result reflects the manager's state, so a denial, a timeout and a cancel all return
        // false.
        return usbManager.hasPermission(device);
    }

}
