package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): how to reach a scale that was found.
 */
public interface ConnectionInfo {
    String getIdentifier();

    String getMacAddress();

    int getBaudRate();
}
