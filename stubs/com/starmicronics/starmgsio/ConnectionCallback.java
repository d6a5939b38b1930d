package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): told how opening or closing a link ended.
 */
interface ConnectionCallback {
    void onResult(Connection connection, int result);
}
