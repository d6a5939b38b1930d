package com.pax.poscore.commsetting;

/**
 * Stand-in for the device maker's terminal link setting (not served here).
 */
public abstract class CommunicationSetting {
}
