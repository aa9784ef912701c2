// Stand-in for the jPCT 3D renderer (not served by any registry): the scene. It keeps its objects
// and camera; rendering and drawing do nothing, and ray picking never hits anything.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class World {

    private final List<Object3D> objects = new ArrayList<Object3D>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private Camera camera = new Camera();

    public static void setDefaultThread(Thread thread) {
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCameraTo(Camera camera) {
        this.camera = camera;
    }

    public void setAmbientLight(int r, int g, int b) {
    }

    public void addObject(Object3D object) {
        objects.add(object);
    }

    public void removeObject(Object3D object) {
        objects.remove(object);
    }

    public void removeAll() {
        objects.clear();
    }

    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public void removeAllPolylines() {
        polylines.clear();
    }

    public void buildAllObjects() {
    }

    public void renderScene(FrameBuffer frameBuffer) {
    }

    public void draw(FrameBuffer frameBuffer) {
    }

    /**
     * Returns {distance, object} of the nearest object hit by the ray; nothing is hit here, so
     * the distance is 1E12 and the object null.
     */
    public Object[] calcMinDistanceAndObject3D(SimpleVector origin, SimpleVector direction, float ignoreIfLarger) {
        return new Object[] {Float.valueOf(1E12f), null};
    }
}
