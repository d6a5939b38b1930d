package com.pax.poslinksemiintegration.constant;

/**
 * Stand-in for the device maker's GiftCardType values (not served here); no caller names one.
 */
public enum GiftCardType {
}
