package com.pax.api;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the terminal's built-in printer (the device API that NeptuneBase.loadDex
 * reaches; not served here). It prints at once: prnStart moves the bitmaps loaded since prnInit
 * onto the paper, which is the list {@link #printed}, and saves each image as a PNG under target/, printing its path.
 */
public class PrintManager {
    static final PrintManager instance = new PrintManager();

    /** Everything printed so far, oldest first. */
    public static final List<Bitmap> printed = Collections.synchronizedList(new ArrayList<Bitmap>());

    final List<Bitmap> job = new ArrayList<>();
    public int gray;
    public int cutMode;
    public int cuts;

    public static PrintManager getInstance() {
        return instance;
    }

    public synchronized void prnInit() {
        job.clear();
    }

    public synchronized void prnSetGray(int level) {
        gray = level;
    }

    public synchronized void prnBitmap(Bitmap bitmap) {
        job.add(bitmap);
    }

    public synchronized void prnStart() {
        printed.addAll(job);
        File dir = new File("target");
        dir.mkdirs();
        for (Bitmap paper : job) {
            try {
                File file = File.createTempFile("pax-print-", ".png", dir);
                try (OutputStream out = new FileOutputStream(file)) {
                    paper.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("pax printer: " + file.getAbsolutePath());
            } catch (IOException e) {
                System.out.println("pax printer: not saved, " + e);
            }
        }
        job.clear();
    }

    /** Always ready: the stand-in never runs out of paper. */
    public synchronized byte prnStatus() {
        return 0;
    }

    public synchronized void prnPresetCutPaper(int mode) {
        cutMode = mode;
    }

    public synchronized int prnGetCutMode() {
        return cutMode;
    }

    public synchronized int prnCutPaper(int mode) {
        cuts++;
        return 0;
    }

    public synchronized void prnClose() {
        job.clear();
    }
}
