/*
 * Opens a USB device for the scale and exchanges bytes with it over bulk transfers. open() and
 * close() each do their work on a background thread. OpenThread finds a device by vendor and
 * product ID, asks for permission, claims interface 0, picks its IN and OUT endpoints, and sends
 * two vendor control transfers, the second carrying the baud rate. read() and write() use the
 * connection and endpoints that OpenThread stored. All of these synchronize on the object, so a
 * read or write waits until an open or close in progress has finished.
 */
package com.starmicronics.starmgsio;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

class UsbConnection implements Connection {
    private UsbDevice usbDevice;

    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint, outEndpoint;

    private UsbDeviceConnection usbConnection;

    private Context context;
    private ConnectionInfo connectionInfo;
    /**
     * Set only while OpenThread waits on requestPermission, so that close() can cancel that wait.
     */
    private UsbPermissionRequester permissionRequester = null;

    private Thread openThread, closeThread;

    UsbConnection(Context context, ConnectionInfo connectionInfo) {
        this.context = context;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public void open(ConnectionCallback callback) {
        // A call made while an open is still running starts nothing, and its callback is never
        // invoked.
        if(openThread == null || !openThread.isAlive()) {
            openThread = new OpenThread(callback);
            openThread.start();
        }
    }

    @Override
    public boolean isOpen() {
        synchronized(this) {
            return usbConnection != null;
        }
    }

    @Override
    public void close(ConnectionCallback callback) {
        // Cancels a permission request still in progress before the close is queued. CloseThread
        // then waits for the monitor, which OpenThread holds until it finishes.
        if(permissionRequester != null) {
            permissionRequester.cancel();
            permissionRequester = null;
        }

        if(closeThread == null || !closeThread.isAlive()) {
            closeThread = new CloseThread(callback);
            closeThread.start();
        }
    }

    @Override
    public int read(byte[] data, int offset, int length, int timeoutMillis) {
        synchronized(this) {
            do {
                if(usbConnection == null) {
                    length = -1;
                    break;
                }

                // With offset 0 the transfer fills data from the start up to data.length.
                // Otherwise it reads into a temporary buffer sized for the space after offset and
                // copies the received bytes in. The length argument is replaced by the transfer
                // result, and -1 means the connection is not open.
                if(offset == 0) {
                    length = usbConnection.bulkTransfer(inEndpoint, data, data.length, timeoutMillis);
                    break;
                }

                byte[] buffer = new byte[data.length - offset];
                length = usbConnection.bulkTransfer(inEndpoint, buffer, buffer.length, timeoutMillis);

                if(length > 0) {
                    System.arraycopy(buffer, 0, data, offset, length);
                }
            } while(false);
            return length;
        }
    }

    @Override
    public int write(byte[] data, int offset, int length, int timeoutMillis) {
        synchronized(this) {
            do {
                if(usbConnection == null) {
                    length = -1;
                    break;
                }

                // Copies the requested range so that each transfer can start at index 0 of buffer.
                byte[] buffer = new byte[length];
                System.arraycopy(data, offset, buffer, 0, length);

                // Each transfer is capped at 32768 bytes. For example, 70000 bytes go out as
                // 32768, 32768 and 4464 when every transfer is accepted in full.
                int size = 32768;
                int invokeLength = length;
                if(size < invokeLength) {
                    invokeLength = size;
                }

                int written = 0;
                int remaining = length;

                while(remaining > 0) {
                    int writeLength = usbConnection.bulkTransfer(outEndpoint, buffer, Math.min(invokeLength, remaining), timeoutMillis);
                    if(writeLength == 0) {
                        break;
                    } else if(writeLength < 0) {
                        length = writeLength;
                        break;
                    }

                    written += writeLength;
                    remaining -= writeLength;

                    // Moves the unsent tail to the front of buffer for the next transfer.
                    System.arraycopy(data, offset + written, buffer, 0, remaining);
                }
            } while(false);
            // Returns the requested length, the negative transfer result on error, or -1 when not
            // open.
            return length;
        }
    }

    class OpenThread extends Thread {
        ConnectionCallback callback;

        OpenThread(ConnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized(UsbConnection.this) {
                do {
                    // A non-null usbDevice means an open has already succeeded. Each failure path
                    // below sets it back to null so that open can be tried again.
                    if(usbDevice != null) {
                        callback.onResult(UsbConnection.this, ConnectionResult.RESULT_ALREADY_OPENED);
                        break;
                    }

                    usbDevice = findUsbDevice(connectionInfo.getIdentifier());

                    UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);

                    if(usbDevice == null) {
                        callback.onResult(UsbConnection.this, ConnectionResult.RESULT_NOT_FIND_DEVICE);
                        break;
                    }

                    permissionRequester = new UsbPermissionRequester(context, 10000);

                    // Blocks this thread, with the monitor held, until the permission request
                    // returns; the requester was created with 10000.
                    boolean result = permissionRequester.requestPermission(usbDevice);

                    permissionRequester = null;

                    if(!result) {
                        usbDevice = null;
                        callback.onResult(UsbConnection.this, ConnectionResult.RESULT_NOT_GRANTED_PERMISSION);
                        break;
                    }

                    usbInterface = usbDevice.getInterface(0);

                    if(usbInterface == null || usbManager == null) {
                        usbDevice = null;
                        callback.onResult(UsbConnection.this, ConnectionResult.RESULT_UNKNOWN_ERROR);
                        break;
                    }

                    int size = usbInterface.getEndpointCount();

                    // Endpoints are chosen by direction only, so if the interface has several in
                    // one direction, the last one wins.
                    for(int i = 0; i < size; i++) {
                        UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                        switch(endpoint.getDirection()) {
                            case UsbConstants.USB_DIR_OUT:
                                outEndpoint = endpoint;
                                break;

                            case UsbConstants.USB_DIR_IN:
                                inEndpoint = endpoint;
                                break;

                            default:
                                break;
                        }
                    }

                    usbConnection = usbManager.openDevice(usbDevice);

                    if(usbConnection == null) {
                        usbDevice = null;
                        callback.onResult(UsbConnection.this, ConnectionResult.RESULT_UNKNOWN_ERROR);
                        break;
                    }

                    // With force true, Android disconnects a kernel driver from the interface if
                    // needed so the interface can be claimed.
                    usbConnection.claimInterface(usbInterface, true);

                    int baudRate = connectionInfo.getBaudRate();
                    byte[] rate = new byte[4];

                    // Splits the baud rate into little-endian bytes: 9600 (0x2580) gives {0x80,
                    // 0x25, 0x00, 0x00}.
                    for(int i = 0; i < 4; i++) {
                        rate[i] = (byte)(baudRate >> (8 * i));
                    }

                    // Vendor request 0x00 is sent with value 1 before the baud rate. CloseThread
                    // sends the same request with value 0.
                    usbConnection.controlTransfer(
                            (UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT | 0x01),
                            (byte)0x00,
                            0x0001,
                            0,
                            null,
                            0,
                            1000);

                    usbConnection.controlTransfer(
                            (UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT | 0x01),
                            (byte)0x1e,
                            0,
                            0,
                            rate,
                            rate.length,
                            1000);

                    callback.onResult(UsbConnection.this, ConnectionResult.RESULT_SUCCESS);
                } while(false);
            }
        }
    }

    /**
     * Returns the first attached device whose vendor ID matches and whose product ID is listed,
     * filtered by identifier. It returns null when nothing matches or the USB service is
     * unavailable.
     */
    private UsbDevice findUsbDevice(String identifier) {
        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);

        if(usbManager == null) {
            return null;
        }

        for(UsbDevice device : usbManager.getDeviceList().values()) {
            do {
                if(device.getVendorId() != UsbDeviceIds.VENDOR_ID) {
                    break;
                }

                boolean exists = false;

                for(int productId : UsbDeviceIds.PRODUCT_IDS) {
                    if(productId == device.getProductId()) {
                        exists = true;
                        break;
                    }
                }

                if(!exists) {
                    break;
                }

                // An empty identifier accepts the first matching device. Otherwise the identifier
                // must equal the bus-device ID built by deviceIdFromPath.
                if(identifier.compareTo("") == 0) {
                    return device;
                }

                String deviceId = deviceIdFromPath(device.getDeviceName());

                if(deviceId != null && identifier.compareTo(deviceId) == 0) {
                    return device;
                }
            } while(false);
        }

        return null;
    }

    class CloseThread extends Thread {
        ConnectionCallback callback;

        CloseThread(ConnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized(UsbConnection.this) {
                // Only a live connection gets the closing vendor request, the interface release
                // and the close. The fields are cleared and success is reported either way.
                if(usbConnection != null) {
                    usbConnection.controlTransfer(
                            (UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT | 0x01),
                            (byte)0x00,
                            0x0000,
                            0,
                            null,
                            0,
                            100);

                    usbConnection.releaseInterface(usbInterface);
                    usbConnection.close();
                }

                usbDevice = null;
                usbInterface = null;
                usbConnection = null;

                // Reports with a null connection, unlike OpenThread, which passes this object.
                callback.onResult(null, ConnectionResult.RESULT_SUCCESS);
            }
        }
    }

    /**
     * Turns a USB device path into the bus and device numbers, with leading zeros removed, joined
     * by a dash: /dev/bus/usb/001/005 gives 1-5. Paths outside /dev/bus/usb/ return null.
     */
    static String deviceIdFromPath(String path) {
        final String prefix = "/dev/bus/usb/";

        if(!path.startsWith(prefix)) {
            return null;
        }

        String[] s = path.substring(prefix.length()).split("/");
        return s[0].replaceFirst("^0+", "") + "-" + s[1].replaceFirst("^0+", "");
    }
}
