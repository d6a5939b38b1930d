package com.starmicronics.starmgsio;

/**
 * The ScaleType enum describes the valid scales supported by the SDK.
 */
public enum ScaleType {
    /**
     * Constructor arguments in order: address prefix, service UUID, write UUID, descriptor UUID
     * and the extended-format flag. MGS and MGTS share the same descriptor UUID.
     */
    MGS(
        "00:12:F3",
        "2456E1B9-26E2-8F83-E744-F34F01E9D701",
        "2456E1B9-26E2-8F83-E744-F34F01E9D703",
        "00002902-0000-1000-8000-00805F9B34FB",
        false
    ),
    MGTS(
            "62:00:A1",
            "9045FF01-9B8B-5191-6142-22A4536EF123",
            "9045FF02-9B8B-5191-6142-22A4536EF123",
            "00002902-0000-1000-8000-00805F9B34FB",
            true
    ),
    /**
     * The prefix "error" is lowercase, and matchesAddress uppercases the address before comparing,
     * so INVALID can never match an address.
     */
    INVALID(
            "error",
            "error",
            "error",
            "error",
            false
    );

    private final String addressPrefix;
    private final String serviceUuid;
    private final String writeUuid;
    private final String descriptorUuid;
    private final boolean extended;

    ScaleType(String addressPrefix, String serviceUuid, String writeUuid, String descriptorUuid, boolean extended) {
        this.addressPrefix = addressPrefix;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.descriptorUuid = descriptorUuid;
        this.extended = extended;
    }

    /**
     * Determines the scale type whose identifying MAC address matches the given
     * <code>address</code>, or <code>ScaleType.INVALID</code> if none of the supported
     * scale types is applicable.
     *
     * @param address The MAC address reported by BLE device scanning.
     * @return MGS, MGTS or INVALID.
     */
    public static ScaleType fromAddress(String address) {
        // MGS is checked first and the first match wins. A null address throws
        // NullPointerException from matchesAddress.
        if (ScaleType.MGS.matchesAddress(address)) {
            return ScaleType.MGS;
        }
        if (ScaleType.MGTS.matchesAddress(address)) {
            return ScaleType.MGTS;
        }

        return ScaleType.INVALID;
    }

    /**
     * Determines the scale type whose service UUID matches the given {@code serviceUuid}.
     *
     * @param serviceUuid The service UUID reported by the BLE device.
     * @return MGS, MGTS or INVALID.
     */
    public static ScaleType fromServiceUuid(String serviceUuid) {
        if (ScaleType.MGS.matchesServiceUuid(serviceUuid)) {
            return ScaleType.MGS;
        }
        if (ScaleType.MGTS.matchesServiceUuid(serviceUuid)) {
            return ScaleType.MGTS;
        }

        return ScaleType.INVALID;
    }

    /**
     * Convenience method that wraps the standard valueOf function so that an INVALID instance is
     * returned instead of throwing an exception if the given scale type is not valid.
     *
     * @param type The type String to match with the existing enums.
     * @return One of MGS, MGTS or INVALID.
     */
    public static ScaleType getEnum(String type) {
        try {
            // valueOf is case-sensitive, so "mgs" yields INVALID and "INVALID" yields INVALID. A
            // null type is not an IllegalArgumentException, so it still throws.
            return ScaleType.valueOf(type);
        }
        catch (IllegalArgumentException e) {
            return ScaleType.INVALID;
        }
    }

    /**
     * @return the descriptorUuid
     */
    public String getDescriptorUuid() {
        return descriptorUuid;
    }

    /**
     * @return true if the given address starts with the MAC address prefix of this scale type.
     */
    public boolean matchesAddress(String address) {
        // The prefixes are stored in uppercase, so "00:12:f3:aa:bb:cc" matches MGS. Separators are
        // not normalized, so "0012F3..." does not match.
        return address.toUpperCase().startsWith(addressPrefix);
    }

    /**
     * @return the writeUuid
     */
    public String getWriteUuid() {
        return writeUuid;
    }

    /**
     * Checks to see if the service UUID of the BLE scale matches an expected one.
     *
     * @param serviceUuid The service UUID reported by the scale.
     * @return true if it is one of the expected service IDs.
     */
    public boolean matchesServiceUuid(String serviceUuid) {
        // Case-insensitive because UUID.toString() yields lowercase while the constants are
        // uppercase.
        return serviceUuid.equalsIgnoreCase(this.serviceUuid);
    }

    /**
     * @return true if this type of scale has an extended data format.
     */
    public boolean isExtended() {
        return extended;
    }
}
