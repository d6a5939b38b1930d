package com.pax.poslinksemiintegration.constant;

/**
 * Stand-in for the device maker's CardPresentIndicator values (not served here); no caller names one.
 */
public enum CardPresentIndicator {
}
