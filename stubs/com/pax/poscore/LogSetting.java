package com.pax.poscore;

import com.pax.poscomm.utils.CommLog;

/**
 * Stand-in for the device maker's log setting (not served here): switches CommLog's verbose
 * output on or off.
 */
public class LogSetting {
    public boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
        CommLog.enabled = enable;
    }
}
