package com.jalmetro.library;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the terminal maker's peripheral service (not served here). No serial port is
 * opened: each openPrinter gives a handle to a plain stand-in printer that keeps what it is sent
 * and has nothing to say back.
 */
public class EloPeripheralManager {
    /** Events from the service; no caller in this tree uses one. */
    public interface Listener {
    }

    final Map<Integer, ByteArrayOutputStream> printers = new HashMap<>();
    int nextHandle = 1;

    public EloPeripheralManager(Context context, Listener listener) {
    }

    public synchronized int openPrinter(String path, int baudRate, int flags) {
        printers.put(nextHandle, new ByteArrayOutputStream());
        return nextHandle++;
    }

    public synchronized void closePrinter(int handle) {
        printers.remove(handle);
    }

    public synchronized int readPrinter(int handle, byte[] buffer) {
        return printers.containsKey(handle) ? 0 : -1;
    }

    public synchronized int writePrinter(int handle, byte[] data, int length) {
        ByteArrayOutputStream printer = printers.get(handle);
        if (printer == null) {
            return -1;
        }
        printer.write(data, 0, Math.min(length, data.length));
        return length;
    }
}
