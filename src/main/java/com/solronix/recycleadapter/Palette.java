/*
 * Immutable value holding an int logo, a hex string and an int value; the constructor sets all
 * three and the getters only read them.
 */
package com.solronix.recycleadapter;

public class Palette {

    private int img_logo;
    private String hexValue;
    private int intValue;

    public Palette(int logo, String hexValue, int intValue) {
        this.img_logo = logo;
        this.hexValue = hexValue;
        this.intValue = intValue;
    }

    public int getimage() {
        return img_logo;
    }

    public String getHexValue() {
        return hexValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
