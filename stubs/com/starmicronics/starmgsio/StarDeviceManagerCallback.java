package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): told of each scale found.
 */
public interface StarDeviceManagerCallback {
    void onDiscoverScale(ConnectionInfo connectionInfo);
}
