package com.pax.poscomm.usb.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Stand-in for the device maker's USB helper (not served here): asks the user for permission to
 * use each attached USB device the app may not use yet.
 */
public class USBUtil {
    public static final String ACTION_USB_PERMISSION = "com.pax.poscomm.usb.USB_PERMISSION";

    public static void requestUSBPermissionIfNeed(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (!manager.hasPermission(device)) {
                Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
                manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }
}
