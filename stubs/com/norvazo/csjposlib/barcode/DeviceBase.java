package com.norvazo.csjposlib.barcode;

/**
 * Stand-in for the printer maker's SDK piece (not served here): the base of the SDK's device drivers; no caller in this tree uses a member of it.
 */
public abstract class DeviceBase {
}
