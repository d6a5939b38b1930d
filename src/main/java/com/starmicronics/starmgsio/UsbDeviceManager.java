package com.starmicronics.starmgsio;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A Usb-specific device manager to be used by the implementation of the {@link StarDeviceManager} class to
 * discover compatible devices.
 */
class UsbDeviceManager implements DeviceManager2 {
    private Context context;

    /**
     * Filled by the current discovery thread and replaced by start() for each new thread.
     * Entries are never removed while scanning.
     */
    private ArrayList<ConnectionInfo> discoveredScales = new ArrayList<>();
    private DiscoveryThread discoveryThread = null;
    private UsbPermissionRequester usbPermission = null;

    /**
     * A thread that periodically scans for attached USB scales.
     */
    private class UsbDiscoveryThread extends DiscoveryThread {
        private StarDeviceManagerCallback callback;
        private Handler handler;
        private final ArrayList<ConnectionInfo> discoveredScales = UsbDeviceManager.this.discoveredScales;

        /**
         * Constructor.
         *
         * @param callback The callback to invoke for each discovered device
         * @param handler The handler on which the callback is invoked
         */
        UsbDiscoveryThread(StarDeviceManagerCallback callback, Handler handler) {
            super();

            this.callback = callback;
            this.handler = handler;

            stopRequested = false;
        }

        @Override
        public void run() {
            // Polls every 500 ms until a stop is requested. An interrupt also ends the loop.
            while (!stopRequested) {
                scanUsb(callback);

                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException e) {
                    break;
                }
            }
        }

        private void scanUsb(StarDeviceManagerCallback callback) {

            // If the USB service is unavailable, this pass reports nothing and the next poll tries
            // again.
            UsbManager usbManager = (UsbManager)(context.getSystemService(Context.USB_SERVICE));

            if (usbManager == null) {
                return;
            }

            for (UsbDevice device : usbManager.getDeviceList().values()) {
                // Devices exposing no interfaces are skipped before the ID checks.
                if (device.getInterfaceCount() == 0) {
                    continue;
                }

                // check if the vendor ID of the usb device matches that of a scale.
                if (device.getVendorId() != UsbDeviceIds.VENDOR_ID) {
                    continue;
                }

                // check if the product ID matches known values for all supported scales.
                boolean supported = false;
                for (int prodId : UsbDeviceIds.PRODUCT_IDS) {
                    if (prodId == device.getProductId()) {
                        supported = true;
                        break;
                    }
                }

                if (supported) {
                    // the vendor and product IDs are recognized, so ask for permission to use the device.
                    usbPermission = new UsbPermissionRequester(context);
                    // From Android Q on, a device is listed only after permission is held.
                    // requestPermission can block this thread for up to its 5 s timeout. Earlier
                    // versions list the device without asking.
                    if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT && !usbPermission.requestPermission(device)) {
                        // do not add the device to the list of discovered devices.
                        continue;
                    }
                    // A stop during the permission wait ends this pass, so a new thread alone reports.
                    if (stopRequested) {
                        return;
                    }

                    String deviceId = UsbConnection.deviceIdFromPath(device.getDeviceName());
                    String productName = device.getProductName();
                    if (deviceId == null || productName == null) {
                        // nothing to do, if either id or name are not available.
                        continue;
                    }

                    // check if this device was already discovered, so as to not re-notify the app.
                    boolean unique = true;
                    // Dedupe is by identifier for the whole session. With polling every 500 ms,
                    // each device is reported once per start(), and a re-attached device with the
                    // same id is not reported again.
                    for (ConnectionInfo cxn : discoveredScales) {
                        if (deviceId.compareTo(cxn.getIdentifier()) == 0) {
                            unique = false;
                            break;
                        }
                    }

                    // new discovery found, so add its info to the list and invoke the callback.
                    if (unique) {
                        final ScaleInfo scale = new ScaleInfo.Builder()
                                .setIdentifierAndName(deviceId, productName)
                                .build();
                        discoveredScales.add(scale);

                        // notify the callback.
                        handler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDiscoverScale(scale);
                                    }
                                }
                        );
                    }
                }
            }
        }
    }

    /**
     * Constructor.
     *
     * @param context The Android app context used for discovery of scales.
     */
    UsbDeviceManager(Context context) {
        this.context = context;
    }

    /**
     * Terminate the device discovery thread that is scanning for scales.
     */
    @Override
    public void stop() {
        // Only requests the stop and drops the reference. It does not wait, so a pass already in
        // progress can still post discoveries.
        if (discoveryThread != null) {
            discoveryThread.requestStop();
            discoveryThread = null;

            // cancel USB permission dialog, if it is open.
            if (usbPermission != null) {
                usbPermission.cancel();
            }
        }
    }

    /**
     * Starts a thread that scans for scales and invokes the callback method for each one found.
     *
     * @param callback The callback to be invoked when scales are found. The scales should
     *                 be associated in a list held by the caller.
     */
    @Override
    public void start(final StarDeviceManagerCallback callback) {
        // Calling start again while the thread is alive is ignored, and the first callback is
        // kept. After stop(), the reference is null, so a new thread starts at once.
        if (discoveryThread == null || !discoveryThread.isAlive()) {
            discoveredScales = new ArrayList<>();

            discoveryThread = new UsbDiscoveryThread(callback, new Handler(Looper.getMainLooper()));
            discoveryThread.start();
        }
    }
}
