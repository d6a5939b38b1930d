package com.pax.gl.extprinter.entity;

/**
 * Stand-in for the device maker's line alignment (not served here).
 */
public enum EAlign {
    LEFT,
    CENTER,
    RIGHT
}
