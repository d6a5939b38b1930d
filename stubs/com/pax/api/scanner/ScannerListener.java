package com.pax.api.scanner;

/**
 * Stand-in for the terminal's camera scanner listener (device API; not served here).
 */
public interface ScannerListener {
    void scanOnRead(ScanResult result);

    void scanOnComplete();

    void scanOnCancel();
}
