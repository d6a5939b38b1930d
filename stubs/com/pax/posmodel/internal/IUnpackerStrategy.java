package com.pax.posmodel.internal;

/**
 * Stand-in for the device maker's reply decoder (not served here): turns a terminal's reply into
 * a response.
 */
public interface IUnpackerStrategy<T> {
    T doUnpack(String msg);
}
