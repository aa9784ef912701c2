// Stand-in for the jPCT 3D renderer (not served by any registry): a colour.
package com.threed.jpct;

public class RGBColor {

    private final int red;
    private final int green;
    private final int blue;

    public RGBColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
