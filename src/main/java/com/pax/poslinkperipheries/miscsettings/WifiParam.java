/*
 * Adds a network prefix length and a reconnect flag to the inherited address strings.
 * setWifiStaticIp reads both alongside the IP, gateway and DNS values, and they default to 0 and
 * false.
 */
package com.pax.poslinkperipheries.miscsettings;

public class WifiParam extends LanParam {
    public int networkPrefixLength;
    public boolean reconnect;

    public int getNetworkPrefixLength() {
        return networkPrefixLength;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setNetworkPrefixLength(int networkPrefixLength) {
        this.networkPrefixLength = networkPrefixLength;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }
}
