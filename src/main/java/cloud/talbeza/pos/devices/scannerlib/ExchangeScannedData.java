/*
 * Single callback that delivers a scanned code as a string.
 */
package cloud.talbeza.pos.devices.scannerlib;

public interface ExchangeScannedData {

    void sendScannedCode(String scannedCode);
}
