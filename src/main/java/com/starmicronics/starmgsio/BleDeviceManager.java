package com.starmicronics.starmgsio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A BLE-specific device manager to be used by the implementation of the
 * {@link StarDeviceManager} class to discover compatible devices.
 */
class BleDeviceManager implements DeviceManager2 {
    private Context context;

    private BluetoothLeScanner scanner;
    private ArrayList<ConnectionInfo> scaleList;
    private StarDeviceManagerCallback callback;
    private Handler handler;

    /**
     * The BLE callback that uses the callback provided when starting discovery.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // ignore results that do not have the minimum required fields.
            if (!isValidResult(result)) {
                return;
            }

            BluetoothDevice device = result.getDevice();
            String bleAddress = device.getAddress();
            String bleName = device.getName();

            // check the service ID of the scanned device, to determine if it is a supported scale.
            ScaleType type = identifyScale(result);
            if (type != ScaleType.INVALID) {

                // check if the scanned address already exists in the Collection, to avoid reporting duplicates.
                boolean unique = true;
                for (Iterator it = scaleList.iterator(); it.hasNext(); ) {
                    ConnectionInfo scaleInfo = (ConnectionInfo) it.next();
                    // Addresses are compared case-insensitively. The list is cleared on every
                    // start(), so each scale is reported once per scan session.
                    if (bleAddress.equalsIgnoreCase(scaleInfo.getMacAddress())) {
                        unique = false;
                        break;
                    }
                }

                // not a duplicate, so continue.
                if (unique) {
                    ScaleInfo scale = new ScaleInfo.Builder()
                            .setAddressNameAndType(bleAddress, bleName, type)
                            .build();

                    // add the newly scanned device to the collection.
                    scaleList.add(scale);

                    // notify the caller of the new device.
                    notifyScale(scale);
                }
            }
        }
    };

    /**
     * Constructor.
     * @param context The Android app Context that is needed for BLE.
     */
    BleDeviceManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Check for the presence of a service UUID in the scanned BLE device.
     *
     * @param result A Bluetooth scan result.
     * @return The scale type whose service UUID is advertised by the result, or INVALID if none
     * matches that of any supported scale.
     */
    private ScaleType identifyScale(ScanResult result) {

        // An advertisement without service UUIDs cannot be identified and yields INVALID.
        if (result == null || result.getScanRecord() == null || result.getScanRecord().getServiceUuids() == null) {
            return ScaleType.INVALID;
        }

        // check the ad packet's service IDs.
        for (ParcelUuid uuid : result.getScanRecord().getServiceUuids()) {
            // The first UUID in advertisement order that matches either type wins.
            if (ScaleType.MGS.matchesServiceUuid(uuid.getUuid().toString())) {
                return ScaleType.MGS;
            }
            else if (ScaleType.MGTS.matchesServiceUuid(uuid.getUuid().toString())) {
                return ScaleType.MGTS;
            }
        }

        return ScaleType.INVALID;
    }

    private void notifyScale(final ConnectionInfo connectionInfo) {
        // concurrently invoked callback, so ensure that there isn't a race condition with stop().
        synchronized(this) {
            if (callback == null) {
                return;
            }

            final StarDeviceManagerCallback currentCallback = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    currentCallback.onDiscoverScale(connectionInfo);
                }
            });
        }
    }

    /**
     * Returns true if the minimum required fields are present in the data received by a scan.
     *
     * @param result The ScanResult received on one attempt to scan for BLE devices.
     * @return True if a discovered result includes a device with an address and name.
     */
    private boolean isValidResult(ScanResult result) {

        // check for null values before using.
        if (result == null) {
            return false;
        }

        BluetoothDevice device = result.getDevice();
        // A name is required, so unnamed devices never reach identifyScale.
        if (device == null || device.getAddress() == null || device.getName() == null) {
            return false;
        }

        return true;
    }

    /**
     * Stops a callback started with start(), and also cancels search for new BLE scales.
     */
    @Override
    public void stop() {
        // concurrently invoked callback, so ensure that there isn't a race condition with notifyScale().
        synchronized (this) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            // defensive: stop() may be called more than once, or things may be out of sync.
            if (scanner == null) {
                return;
            }

            // Cleared first so that results arriving during the stop are not posted.
            callback = null;

            // The scan is stopped only with permission, but the scanner is always cleared so that
            // a later start() can begin a new scan.
            if (BluetoothPermissionChecker.hasPermission(context, adapter)) {
                scanner.stopScan(scanCallback);
            }
            scanner = null;
        }
    }

    /**
     * Starts a BLE scan that invokes the callback method for each scale found.
     *
     * @param callback The callback to be invoked when scales are found. The scales should
     *      be associated in a list held by the caller.
     */
    @Override
    public void start(StarDeviceManagerCallback callback) {
        // concurrently invoked callback, so ensure that there isn't a race condition with stop().
        synchronized (this) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            // quietly return if scanning can't be executed.
            if (scanner != null || !BluetoothPermissionChecker.hasPermission(context, adapter)) {
                return;
            }

            // starts a new scan, so clear the already-reported devices.
            if (scaleList == null) {
                scaleList = new ArrayList<>();
            }
            else {
                scaleList.clear();
            }

            this.callback = callback;

            // scan without filters; scan results are matched against the known service UUIDs.
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            scanner = adapter.getBluetoothLeScanner();
            scanner.startScan(null, scanSettings, scanCallback);
        }
    }
}
