package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): the USB vendor and product IDs of the maker's scales. Those IDs are not in this tree, so
 * these placeholders match no device and no USB scale is ever found.
 */
class UsbDeviceIds {
    static final int VENDOR_ID = -1;
    static final int[] PRODUCT_IDS = {};
}
