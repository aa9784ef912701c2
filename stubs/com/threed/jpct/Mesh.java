// Stand-in for the jPCT 3D renderer (not served by any registry): an object's mesh; it reports the
// bounding box of the object's vertices.
package com.threed.jpct;

public class Mesh {

    private final float[] boundingBox;

    Mesh(float[] boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * Returns {minX, maxX, minY, maxY, minZ, maxZ}.
     */
    public float[] getBoundingBox() {
        return boundingBox.clone();
    }
}
