package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): the settings read from a scale's reply.
 */
interface ResponseParser {
    Boolean getBooleanSetting(ScaleSetting type);

    Boolean getBooleanSetting(String name);

    byte[] getBytes();
}
