// Stand-in for the jPCT 3D renderer (not served by any registry): primitive shapes.
package com.threed.jpct;

public class Primitives {

    /**
     * Returns a flat square of the given number of quads per side, each scale units wide,
     * centred on the origin in the x/y plane.
     */
    public static Object3D getPlane(int quads, float scale) {
        float half = quads * scale / 2f;
        Object3D plane = new Object3D(quads * quads * 2);
        SimpleVector a = new SimpleVector(-half, -half, 0f);
        SimpleVector b = new SimpleVector(half, -half, 0f);
        SimpleVector c = new SimpleVector(half, half, 0f);
        SimpleVector d = new SimpleVector(-half, half, 0f);
        plane.addTriangle(a, 0f, 0f, b, 1f, 0f, c, 1f, 1f, -1);
        plane.addTriangle(a, 0f, 0f, c, 1f, 1f, d, 0f, 1f, -1);
        return plane;
    }
}
