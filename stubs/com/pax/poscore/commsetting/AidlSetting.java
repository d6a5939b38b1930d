package com.pax.poscore.commsetting;

/**
 * Stand-in for the device maker's on-device service link setting (not served here).
 */
public class AidlSetting extends CommunicationSetting {
}
