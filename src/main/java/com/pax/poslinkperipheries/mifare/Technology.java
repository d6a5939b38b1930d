package com.pax.poslinkperipheries.mifare;

public interface Technology {
    /** Technology interface mode MIFARE_CLASSIC */
    public static final int MIFARE_CLASSIC = 8;
    /** Technology interface mode MIFARE_ULTRALIGHT */
    public static final int MIFARE_ULTRALIGHT = 9;
}
