package com.pax.poslinkadmin.constant;

/**
 * Stand-in for the device maker's card entry modes (not served here); no caller names one.
 */
public enum EntryMode {
}
