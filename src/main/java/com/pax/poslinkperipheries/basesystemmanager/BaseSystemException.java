/*
 * Turns an EBaseSystemException constant into a checked exception carrying module "BaseSystem"
 * plus that constant's code and message.
 */
package com.pax.poslinkperipheries.basesystemmanager;

import com.pax.poslinkperipheries.PGeneralException;

public class BaseSystemException extends PGeneralException {

    public static final String MODULE = "BaseSystem";

    public BaseSystemException(EBaseSystemException e) {
        super(MODULE, e.getErrCodeFromBasement(), e.getErrMsg());
    }

}
