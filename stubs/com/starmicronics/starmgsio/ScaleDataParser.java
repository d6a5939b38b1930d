package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): turns the bytes a scale sends into readings.
 */
interface ScaleDataParser {
    void feed(byte[] data);

    byte[] getRemainder();

    ScaleData getLastData();
}
