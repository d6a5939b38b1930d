package com.norvazo.csjposlib.search;

/**
 * Stand-in for the printer maker's SDK piece (not served here): asks a network printer (by SNMP community) whether it is there. No query leaves this
 * machine: the stand-in waits out the timeout and reports no answer (-1).
 */
public class DeviceSearcher {
    public int search(int mode, String address, String community, int timeoutMs) {
        try {
            Thread.sleep(Math.max(0, timeoutMs));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return -1;
    }
}
