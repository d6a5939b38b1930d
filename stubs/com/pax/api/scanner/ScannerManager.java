package com.pax.api.scanner;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the terminal's camera scanner (the device API that NeptuneBase.loadDex reaches;
 * not served here). There is no camera: a code is put in front of it with {@link #show}, and a
 * started scan reads the next code shown, then completes. Stopping or closing before a code
 * comes cancels the scan.
 */
public class ScannerManager {
    static final ScannerManager instance = new ScannerManager();
    static final BlockingQueue<ScanResult> codes = new LinkedBlockingQueue<>();

    volatile boolean open;
    volatile boolean frontCamera;
    volatile Thread scan;

    public static ScannerManager getInstance(Context context) {
        return instance;
    }

    /** Holds a code in front of the camera. */
    public static void show(String format, String content) {
        codes.add(new ScanResult(format, content));
    }

    public synchronized boolean scanOpen() {
        open = true;
        return true;
    }

    public void setUseFrontCcd(boolean front) {
        frontCamera = front;
    }

    public synchronized void scanStart(final ScannerListener listener) {
        scanStop();
        if (!open) {
            listener.scanOnCancel();
            return;
        }
        scan = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ScanResult result = null;
                    while (result == null && scan == Thread.currentThread()) {
                        result = codes.poll(100, TimeUnit.MILLISECONDS);
                    }
                    if (result == null) {
                        listener.scanOnCancel();
                        return;
                    }
                    listener.scanOnRead(result);
                    listener.scanOnComplete();
                } catch (InterruptedException e) {
                    listener.scanOnCancel();
                }
            }
        }, "ScannerManager");
        scan.start();
    }

    public synchronized void scanStop() {
        scan = null;
    }

    public synchronized void scanClose() {
        scanStop();
        open = false;
    }
}
