/*
 * ICC failure built from an EIccPaxException constant. It passes that constant's code and English
 * message to PGeneralException under the module name "ICC".
 */
package com.pax.poslinkperipheries.icc;

import com.pax.poslinkperipheries.PGeneralException;

/** Exception of Intelligent Chip card operation.*/

public class PaxIccException extends PGeneralException {

    public static final String MODULE_NAME = "ICC";

    public PaxIccException(EIccPaxException eIccPaxException) {
        super(MODULE_NAME, eIccPaxException.getErrCodeFromBasement(), eIccPaxException.getErrMsg());
    }
}
