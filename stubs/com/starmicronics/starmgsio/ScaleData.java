package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): one reading parsed from a scale.
 */
interface ScaleData {
}
