package com.norvazo.csjposlib.barcode;

/**
 * Stand-in for the printer maker's SDK piece (not served here): turns barcode sizes given in the map mode's unit into printer dots. The map modes are the
 * UnifiedPOS ones: 1 dots, 2 twips (1/1440 inch), 3 thousandths of an inch, 4 hundredths of a mm.
 */
public class SymbolEncoder {
    private int resolution = 200;

    /** Dots per inch of the printer. */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /** The same dot size is used across (0) and down (1) the paper. */
    public int convertValue(int mapMode, int axis, int value) {
        switch (mapMode) {
            case 2:
                return Math.round(value * resolution / 1440f);
            case 3:
                return Math.round(value * resolution / 1000f);
            case 4:
                return Math.round(value * resolution / 2540f);
            default:
                return value;
        }
    }
}
