package com.pax.poslinksemiintegration.constant;

/**
 * Stand-in for the device maker's DebitAccountType values (not served here); no caller names one.
 */
public enum DebitAccountType {
}
