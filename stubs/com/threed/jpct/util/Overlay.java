// Stand-in for the jPCT 3D renderer (not served by any registry): a 2D image drawn over a world;
// nothing is drawn.
package com.threed.jpct.util;

import com.threed.jpct.World;

public class Overlay {

    public Overlay(World world, int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY, String textureName) {
    }

    public void setRotation(float angle) {
    }

    public void setTransparency(int transparency) {
    }
}
