package com.pax.poslinkperipheries.scanner;

/**
 * Scan result, containing the format and content
 */
public class ScanResult {

    /**
     * Plain holder. Unlike DecodeResult, the format is not normalized, and either field may be
     * null.
     */
    public String format;
    public String content;

    public ScanResult(String format, String content) {
        this.format = format;
        this.content = content;
    }

    /**
     * Get the content from scanner
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * Get the format of the barcode
     * Supported formats this function can return can be found in {@link ScanCodeFormat ScanCodeFormat}.
     * @return format string
     */
    public String getFormat() {
        return format;
    }
}
