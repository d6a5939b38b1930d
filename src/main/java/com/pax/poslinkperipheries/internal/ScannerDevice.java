/*
 * Declares scanner hardware control: open, close and stop, integer and string settings passed as
 * maps with string keys, and a scan with a timeout that returns a ScanResult. Every call can fail
 * with PaxScannerHwException.
 */
package com.pax.poslinkperipheries.internal;

import com.pax.poslinkperipheries.scanner.PaxScannerHwException;
import com.pax.poslinkperipheries.scanner.ScanResult;

import java.util.Map;

public interface ScannerDevice {
    void open() throws PaxScannerHwException;

    void close() throws PaxScannerHwException;

    void stop() throws PaxScannerHwException;

    void setIntConfig(Map<String, Integer> scannerConfigIntMap) throws PaxScannerHwException;

    void setStringConfig(Map<String, String> scannerConfigStringMap) throws PaxScannerHwException;

    Map<String, Integer> getIntConfig() throws PaxScannerHwException;

    Map<String, String> getStringConfig() throws PaxScannerHwException;

    ScanResult scan(int timeout) throws PaxScannerHwException;
}
