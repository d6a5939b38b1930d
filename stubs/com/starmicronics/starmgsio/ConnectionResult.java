package com.starmicronics.starmgsio;

/**
 * Stand-in for the scale maker's SDK piece (not served here): how opening or closing a link ended. The maker's numbers are not in this tree; these are
 * placeholders, 0 for success.
 */
class ConnectionResult {
    static final int RESULT_SUCCESS = 0;
    static final int RESULT_ALREADY_OPENED = 1;
    static final int RESULT_NOT_FIND_DEVICE = 2;
    static final int RESULT_NOT_GRANTED_PERMISSION = 3;
    static final int RESULT_UNKNOWN_ERROR = 4;
}
