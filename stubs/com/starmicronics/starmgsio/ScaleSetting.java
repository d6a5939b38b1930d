package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): a scale setting's name; the names are not in this tree and no caller names one.
 */
public enum ScaleSetting {
}
