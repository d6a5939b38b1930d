package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): a scale found over USB (an identifier and product name) or BLE (an address, name and
 * type). The baud rate is the common serial default, 9600: the tree does not give the scale's.
 */
class ScaleInfo implements ConnectionInfo {
    final String identifier;
    final String name;
    final String macAddress;
    final ScaleType scaleType;

    ScaleInfo(String identifier, String name, String macAddress, ScaleType scaleType) {
        this.identifier = identifier;
        this.name = name;
        this.macAddress = macAddress;
        this.scaleType = scaleType;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public int getBaudRate() {
        return 9600;
    }

    static class Builder {
        private String identifier = "";
        private String name = "";
        private String macAddress = "";
        private ScaleType scaleType = ScaleType.INVALID;

        Builder setIdentifierAndName(String identifier, String name) {
            this.identifier = identifier;
            this.name = name;
            return this;
        }

        Builder setAddressNameAndType(String address, String name, ScaleType type) {
            this.identifier = address;
            this.macAddress = address;
            this.name = name;
            this.scaleType = type;
            return this;
        }

        ScaleInfo build() {
            return new ScaleInfo(identifier, name, macAddress, scaleType);
        }
    }
}
