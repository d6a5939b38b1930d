/*
 * Abstract base that holds the constants for contactless card types A and B.
 */
package com.pax.poslinkperipheries.mifare;

public abstract class BasicTechnology {

    public static final byte TYPE_A = 1;
    public static final byte TYPE_B = 2;

}
