/*
 * Names the barcode format strings a scan result can report; many match keys in
 * POSLinkScanDecoder.formatCodes, and UPC-A and UPC-E are the names DecodeResult gives to refined
 * UPC results.
 */
package com.pax.poslinkperipheries.scanner;

/**
 * List of code formats support
 */

public interface ScanCodeFormat {
    String AZTEC             = "AZTEC";
    String C11               = "C11";
    String CHINAPOST         = "CHINAPOST";
    String CODABAR           = "CodaBar";
    String CODE39            = "C39";
    String CODE93            = "C93";
    String CODEBLOCK_F       = "CODEBLOCK F";
    String CODE_128          = "C128";
    String CODE_2TO5_INTERLEAVED    = "I25";
    String DATA_MATRIX       = "DATA MATRIX";
    /**
     * EAN-8, EAN-13, CHINAPOST and US POSTAL have no entry in formatCodes or formatAliases, so
     * enabling or disabling them in the decoder does nothing.
     */
    String EAN_8            = "EAN-8";
    String EAN_13           = "EAN-13";
    String GS1_DATABAR       = "GS1 DATABAR";
    String HAXIN             = "HAXIN";
    String HK25      = "HK25";
    String MATRIX_25         = "MATRIX 25";
    String MAXICODE          = "MAXICODE";
    String MICROPDF          = "MICROPDF";
    String MSI               = "MSI";
    String NEC25         = "NEC25";
    String PDF417            = "PDF417";
    String POSTAL     = "POSTAL";
    String QR_CODE           = "QR CODE";
    String STRAIGHT_25     = "STRAIGHT 25";
    String TELEPEN           = "TELEPEN";
    String TRIOPTIC          = "TRIOPTIC";
    String UPC               = "UPC";
    String UPC_A            = "UPC-A";
    String UPC_E            = "UPC-E";
    String US_POSTAL  = "US POSTAL";
}
