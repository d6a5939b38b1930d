package com.pax.poslinkperipheries.miscsettings;

public class LanParam {
    public boolean dhcp = true;
    public String localIp = "0.0.0.0";
    public String subnetMask = "0.0.0.0";
    public String gateway = "0.0.0.0";
    public String dns1 = "0.0.0.0";
    public String dns2 = "0.0.0.0";


    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getGateway() {
        return gateway;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }
}
