package com.starmicronics.starmgsio;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for the scale maker's SDK piece (not served here): whether the app may scan for BLE scales now.
 */
class BluetoothPermissionChecker {
    static boolean hasPermission(Context context, BluetoothAdapter adapter) {
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
