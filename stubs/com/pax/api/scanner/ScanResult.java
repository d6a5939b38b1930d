package com.pax.api.scanner;

/**
 * Stand-in for the terminal's scan result (device API; not served here).
 */
public class ScanResult {
    final String format;
    final String content;

    public ScanResult(String format, String content) {
        this.format = format;
        this.content = content;
    }

    public String getFormat() {
        return format;
    }

    public String getContent() {
        return content;
    }
}
