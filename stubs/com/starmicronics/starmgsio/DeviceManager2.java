package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): finds scales on one kind of link.
 */
interface DeviceManager2 {
    void start(StarDeviceManagerCallback callback);

    void stop();
}
