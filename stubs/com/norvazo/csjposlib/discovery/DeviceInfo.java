package com.norvazo.csjposlib.discovery;

/**
 * Stand-in for the printer maker's SDK piece (not served here): a network device that answered discovery.
 */
public final class DeviceInfo {
    public String address;
    public String product;
    public String name;
    public String mode;
    public String version;
    public String netType;
    public String productName;
    public String mac;
    public String localAddress;
}
