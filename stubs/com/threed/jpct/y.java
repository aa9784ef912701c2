// Stand-in for the jPCT 3D renderer (not served by any registry): screen/world projection helpers.
// Nothing is rendered, so no point is on screen and no ray is cast: both return null.
package com.threed.jpct;

public class y {

    /**
     * Projects a world point to screen coordinates, or null when it is not on screen.
     */
    public static SimpleVector a(Camera camera, FrameBuffer frameBuffer, SimpleVector point) {
        return null;
    }

    /**
     * Returns the world-space ray through a screen point, or null when none can be computed.
     */
    public static SimpleVector a(Camera camera, FrameBuffer frameBuffer, int x, int y, float z) {
        return null;
    }
}
