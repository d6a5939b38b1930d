package com.starmicronics.starmgsio;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class to aggregate and parse settings data from responses to command requests that request information from a scale.
 */
abstract class SettingsStore implements ResponseParser {
    /**
     * Keys are plain names. The ScaleSetting overloads use type.name(), so
     * putBooleanSetting(ScaleSetting.X, v) and getBooleanSetting("X") address the same entry.
     */
    private Map<String, byte[]> bytesSettings = new HashMap<>();
    /**
     * Null values are never stored, so a missing key is the only way a lookup returns null.
     */
    private Map<String, Boolean> booleanSettings = new HashMap<>();

    // used to collect data from a command response.
    // getBytes() returns the collected byte array.
    private byte[] data = new byte[] {};

    /**
     * @param type The ScaleSetting enum constant of the request.
     * @return The Boolean value of the setting, if available. Otherwise, Null.
     */
    @Override
    public Boolean getBooleanSetting(ScaleSetting type) {
        // the ScaleSetting specified by the command requester was unknown to this class.
        if (!booleanSettings.containsKey(type.name())) {
            // A null type throws NullPointerException at type.name().
            return null;
        }

        return booleanSettings.get(type.name());
    }

    /**
     * @param name The name of the key we want the boolean value for.
     * @return The Boolean value of the setting, if available. Otherwise, Null.
     */
    @Override
    public Boolean getBooleanSetting(String name) {
        // the setting specified by the command requester was unknown to this class.
        if (!booleanSettings.containsKey(name)) {
            return null;
        }

        return booleanSettings.get(name);
    }

    /**
     * Adds a single byte to the command response data already held in this class.
     *
     * @param value A byte value to be added to the command response data.
     */
    protected void appendByte(byte value) {
        // Response data only grows; nothing in this class clears it. Each byte copies the whole
        // array.
        data = ByteUtils.append(data, value);
    }

    /**
     * Put a Boolean setting in the native store.
     * Only adds the setting if the given value is non-null.
     *
     * @param type The ScaleSetting enum constant of the given setting.
     * @param value The setting value that was parsed from the command response.
     */
    protected void putBooleanSetting(ScaleSetting type, Boolean value) {
        if (value != null) {
            // A null value leaves any earlier entry unchanged rather than removing it.
            booleanSettings.put(type.name(), value);
        }
    }

    /**
     * Put raw bytes in the native store.
     * Only adds the setting if the given value is non-null.
     *
     * @param type The ScaleSetting enum constant of the given setting.
     * @param value The setting value that was parsed from the command response.
     */
    protected void putBytesSetting(ScaleSetting type, byte[] value) {
        if (value != null) {
            // The array reference is stored as given, so later changes to it by the caller show up
            // in the store.
            bytesSettings.put(type.name(), value);
        }
    }

    /**
     * Put a Boolean setting in the native store.
     * Only adds the setting if the given value is non-null.
     *
     * @param type The name of the key.
     * @param value The setting value that was parsed from the command response.
     */
    protected void putBooleanSetting(String type, Boolean value) {
        if (value != null) {
            booleanSettings.put(type, value);
        }
    }

    /**
     * Put raw bytes in the native store.
     * Only adds the setting if the given value is non-null.
     *
     * @param type The name of the key.
     * @param value The setting value that was parsed from the command response.
     */
    protected void putBytesSetting(String type, byte[] value) {
        if (value != null) {
            bytesSettings.put(type, value);
        }
    }

    /**
     * Get the raw data byte array used to hold the command response data
     * in order to retrieve a value from the data pertaining to the command response.
     *
     * @return A byte array of command response data, to be used for parsing into usable data.
     */
    @Override
    public byte[] getBytes() {
        // Returns the internal array, not a copy.
        return data;
    }
}
