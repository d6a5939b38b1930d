/*
 * Carries a scanner hardware error as a general exception tagged with the module name, copying
 * code and message from an EScannerHwException constant.
 */
package com.pax.poslinkperipheries.scanner;

import com.pax.poslinkperipheries.PGeneralException;

/**
 * Exception wrapper class for POSLink SCANNERHW module
 */
public class PaxScannerHwException extends PGeneralException {
    public static final String MODULE_NAME = "SCANNERHW";

    public PaxScannerHwException(EScannerHwException exceptionCode) {
        super(MODULE_NAME, exceptionCode.getErrCodeFromBasement(), exceptionCode.getErrMsg());
    }
}
