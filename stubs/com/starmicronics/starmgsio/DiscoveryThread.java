package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): a search thread that runs until asked to stop.
 */
abstract class DiscoveryThread extends Thread {
    volatile boolean stopRequested;

    void requestStop() {
        stopRequested = true;
        interrupt();
    }
}
