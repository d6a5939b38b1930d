package com.pax.poscore.commsetting;

/**
 * Stand-in for the device maker's USB link setting (not served here).
 */
public class UsbSetting extends CommunicationSetting {
}
