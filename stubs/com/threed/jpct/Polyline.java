// Stand-in for the jPCT 3D renderer (not served by any registry): a line through points; it keeps
// its settings and draws nothing.
package com.threed.jpct;

public class Polyline {

    private final SimpleVector[] points;
    private final RGBColor color;
    private Object3D parent;
    private boolean visible = true;
    private float width = 1f;

    public Polyline(SimpleVector[] points, RGBColor color) {
        this.points = points;
        this.color = color;
    }

    public void setParent(Object3D parent) {
        this.parent = parent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
