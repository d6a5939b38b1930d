package com.norvazo.csjposlib.discovery;

/**
 * Stand-in for the printer maker's SDK piece (not served here): how found Bluetooth devices are filtered.
 */
enum DeviceFilterType {
    DFTYPE_VENDOR_ADDRESS
}
