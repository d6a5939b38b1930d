package com.pax.poslinksemiintegration.constant;

/**
 * Stand-in for the device maker's card brands (not served here).
 */
public enum CardType {
    VISA,
    MASTER_CARD,
    AMEX,
    DISCOVER,
    JCB
}
