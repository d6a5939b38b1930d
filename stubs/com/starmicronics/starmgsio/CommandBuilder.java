package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): the bytes of a command for a scale.
 */
interface CommandBuilder {
    byte[] getBytes();

    boolean hasBytes();
}
