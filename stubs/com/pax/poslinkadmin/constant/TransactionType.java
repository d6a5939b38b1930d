package com.pax.poslinkadmin.constant;

/**
 * Stand-in for the device maker's transaction types (not served here).
 */
public enum TransactionType {
    SALE,
    AUTHORIZATION,
    ADJUST
}
