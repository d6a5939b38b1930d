package com.pax.gl.extprinter.inf;

/**
 * Stand-in for the device maker's printable line (not served here).
 */
public interface ILine {
}
