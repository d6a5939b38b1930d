/*
 * Finds printers over Bluetooth and filters them by hardware-address prefix. startDiscovery checks
 * the context and adapter, then hands the scan to a ScanRunnable thread. That thread registers the
 * DiscoveryReceiver, runs adapter discovery for timeout seconds and ends with stopDiscovery. The
 * receiver fills foundDevices and drives the discovering flag, while running marks that a scan is
 * wanted; isBusy is true while either flag is set. getFoundDevices and getFoundAddresses read the
 * collected list afterwards, and getPairedDevices filters bonded devices without any scan.
 */
package com.norvazo.csjposlib.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

public final class BluetoothScanner {
    /**
     * Case-sensitive prefixes matched by isVendorAddress, the filter that both getPairedDevices
     * and collectFoundDevices use.
     */
    private static final String[] addressPrefixes = {"00:01:90", "00:13:7B", "74:F0:7D", "00:07:80", "88:6B:0F"};
    /**
     * Name prefixes used by hasCitizenName, which filterDevices reaches only with a filter type
     * other than DFTYPE_VENDOR_ADDRESS.
     */
    private static final String[] namePrefixes = {"CITIZEN SYSTEMS", "CT-S", "CT-E", "CT-D", "Mobile Printer"};
    private Thread scanThread;
    BluetoothAdapter adapter;
    final BroadcastReceiver receiver = new DiscoveryReceiver(this);
    Context context;
    /**
     * Set when a scan is requested and cleared by stopDiscovery; while it stays set,
     * DiscoveryReceiver restarts discovery each time a cycle finishes.
     */
    volatile boolean running;
    /**
     * Raised by DiscoveryReceiver when discovery starts, and lowered on finish once running is
     * false; stopDiscovery waits on it.
     */
    volatile boolean discovering;
    /**
     * Scan length in seconds, read by ScanRunnable; defaults to 10.
     */
    public int timeout;
    /**
     * Zero means no clock is running; ScanRunnable sets it at scan start, and stopDiscovery resets
     * it to time its own wait.
     */
    long startTime;
    /**
     * Stays 2000 until the first startDiscovery; collectFoundDevices reads it to choose between
     * 1500 and 2000 for an empty result.
     */
    int errorCode;
    ArrayList foundDevices;

    public BluetoothScanner(Context context) {
        this.context = context;
        running = false;
        discovering = false;
        timeout = 10;
        startTime = 0;
        errorCode = 2000;
        foundDevices = new ArrayList();
    }

    /**
     * Example: with startTime 1,000,000 ms and seconds 10, this turns true at 1,010,000 ms; with
     * startTime 0 it never times out.
     */
    final boolean isTimedOut(int seconds) {
        if (startTime == 0) return false;
        return System.currentTimeMillis() >= startTime + seconds * 1000;
    }

    /**
     * The caller passes an array of at least one element. Slot 0 receives 0 on success, 1504 with
     * no adapter, 1505 when the adapter is disabled, and 1500 when no bonded device passes the
     * address filter.
     */
    public static BluetoothDevice[] getPairedDevices(int[] outErrorCode) {
        outErrorCode[0] = 0;
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            outErrorCode[0] = 1504;
            return new BluetoothDevice[0];
        } else if (!adapter.isEnabled()) {
            outErrorCode[0] = 1505;
            return new BluetoothDevice[0];
        } else {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            BluetoothDevice[] devices = filterDevices(bonded.toArray(new BluetoothDevice[0]), DeviceFilterType.DFTYPE_VENDOR_ADDRESS);
            if (devices.length == 0) {
                outErrorCode[0] = 1500;
            }
            return devices;
        }
    }

    /**
     * Null or empty input yields an empty array. DFTYPE_VENDOR_ADDRESS keeps devices whose address
     * starts with a listed prefix; any other type keeps those whose name does.
     */
    private static BluetoothDevice[] filterDevices(BluetoothDevice[] devices, DeviceFilterType filterType) {
        if (devices == null || devices.length == 0) {
            return new BluetoothDevice[0];
        }
        ArrayList result = new ArrayList();
        if (filterType == DeviceFilterType.DFTYPE_VENDOR_ADDRESS) {
            for (BluetoothDevice device : devices) {
                if (isVendorAddress(device.getAddress())) {
                    result.add(device);
                }
            }
        } else {
            for (BluetoothDevice device : devices) {
                if (hasCitizenName(device.getName())) {
                    result.add(device);
                }
            }
        }
        return (BluetoothDevice[]) result.toArray(new BluetoothDevice[0]);
    }

    final void stopDiscovery() {
        // Clearing running first stops DiscoveryReceiver from restarting discovery when the cancel
        // produces a finished broadcast.
        running = false;
        if (adapter != null) {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            // startTime is reused as the start of this wait. The loop polls every 100 ms until the
            // receiver lowers discovering or isTimedOut(1000), that is 1000 seconds, passes, and
            // in that case it forces the flag down itself.
            startTime = System.currentTimeMillis();
            while (discovering) {
                new StringBuilder("m_bDiscoveryFlag:").append(discovering);
                if (isTimedOut(1000)) {
                    discovering = false;
                    return;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Log.e("IF1_BT01", e.getMessage());
                }
            }
        }
    }

    private static BluetoothAdapter getAdapter() {
        // Prepares a Looper on a thread that lacks one before asking for the default adapter. A
        // failure to prepare is returned as no adapter, which callers turn into 1504.
        if (Looper.myLooper() == null) {
            try {
                Looper.prepare();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    // 見つかったデバイスをベンダーアドレスでフィルタリングして返します
    private BluetoothDevice[] collectFoundDevices(int[] outErrorCode) {
        // An empty list gives 1500 when errorCode is 0, as after a successful discovery start, and
        // otherwise 2000. A non-empty list that loses every device to the address filter also
        // gives 1500.
        outErrorCode[0] = 0;
        if (foundDevices == null || foundDevices.size() == 0) {
            if (errorCode == 0) {
                outErrorCode[0] = 1500;
            } else {
                outErrorCode[0] = 2000;
            }
            return new BluetoothDevice[0];
        }
        ArrayList list = foundDevices;
        DeviceFilterType deviceFilterType = DeviceFilterType.DFTYPE_VENDOR_ADDRESS;
        BluetoothDevice[] devices = filterDevices((BluetoothDevice[]) list.toArray(new BluetoothDevice[0]), deviceFilterType);
        if (devices.length == 0) {
            outErrorCode[0] = 1500;
        }
        return devices;
    }

    private static boolean isVendorAddress(String address) {
        String[] array = addressPrefixes;
        for (String prefix : array) {
            if (address.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasCitizenName(String name) {
        if (name == null) {
            return false;
        }
        String[] array = namePrefixes;
        for (String prefix : array) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    // Bluetooth検出スレッドを開始し、エラーコードを返します
    public final int startDiscovery() {
        // Codes are 1502 without a context, 1503 while busy, 1504 with no adapter, 1505 when
        // disabled, and 0 once the scan thread starts; the thread itself may later change
        // errorCode.
        errorCode = 0;
        if (context == null) {
            errorCode = 1502;
        } else if (isBusy()) {
            errorCode = 1503;
        } else {
            if (adapter == null) {
                adapter = getAdapter();
            }
            if (adapter == null) {
                errorCode = 1504;
            } else if (!adapter.isEnabled()) {
                errorCode = 1505;
            } else {
                // A discovery already under way is cancelled, and previous results are cleared,
                // before the new thread starts.
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
                foundDevices.clear();
                running = false;
                scanThread = new Thread(new ScanRunnable(this, (byte) 0));
                scanThread.start();
                // Set after the thread starts, so isBusy reports true from here until
                // stopDiscovery clears running and the receiver lowers discovering.
                running = true;
            }
        }
        return errorCode;
    }

    public final boolean isBusy() {
        return running || discovering;
    }

    public final BluetoothDevice[] getFoundDevices() {
        // The error code is discarded here; getFoundAddresses is the call that returns it.
        return collectFoundDevices(new int[1]);
    }

    // Bluetoothデバイスの見つかったコレクションから、デバイスの見つかったアドレス文字列の配列を取得します
    public final String[] getFoundAddresses(int[] outErrorCode) {
        BluetoothDevice[] foundDevices = collectFoundDevices(outErrorCode);
        // Addresses are built only when collectFoundDevices reported 0, one per filtered device
        // and in the same order; any non-zero code gives an empty array.
        if (outErrorCode[0] == 0) {
            String[] addresses = new String[foundDevices.length];
            int index = 0;
            for (BluetoothDevice device : foundDevices) {
                addresses[index++] = device.getAddress();
            }
            return addresses;
        }
        return new String[0];
    }
}
