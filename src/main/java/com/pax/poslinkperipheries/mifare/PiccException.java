package com.pax.poslinkperipheries.mifare;

import com.pax.poscore.internal.util.PaxStringUtil;
import com.pax.poslinkperipheries.PGeneralException;

public class PiccException extends PGeneralException {
    /**
     * This exception class is used in the PICC module.
     *
     * @param error  contains Error Message, International error code, and Error code.
     */
    public PiccException(EPiccException error) {
        super("PICC", error.getErrCodeFromBasement(), error.getErrMsg());
    }

    /**
     * This exception class is used in the PICC module.
     *
     * @param retCode    Return Code from API
     * @param errMessage Error Message from API
     */
    public PiccException(String retCode, String errMessage) {
        super("PICC", PaxStringUtil.parseInt(retCode), errMessage);
    }
}
