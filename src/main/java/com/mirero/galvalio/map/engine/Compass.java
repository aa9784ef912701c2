/*
 * A single compass overlay on the map's overlay world. show creates it once in a fixed pixel
 * rectangle and sets its first rotation, rotateByCameraDirection turns it with the camera's
 * horizontal heading, and onClick hit-tests the same rectangle.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.SimpleVector;
import com.threed.jpct.util.Overlay;

/**
 * Compass overlay drawn on top of the map.
 */
public class Compass {

    private static Compass instance = new Compass();

    private Overlay compassOverlay;

    private Compass() {
    }

    static Compass getInstance() {
        return instance;
    }

    /**
     * Creates the overlay only on the first call after construction or hide; later calls do
     * nothing, so further turns need rotateByCameraDirection.
     */
    void show(SimpleVector direction) {
        if (compassOverlay == null) {
            compassOverlay = new Overlay(
                    MapWorld.getInstance().getOverlayWorld(),
                    MapUtils.toPixels(17.0f),
                    MapUtils.toPixels(70.0f),
                    MapUtils.toPixels(53.0f),
                    MapUtils.toPixels(106.0f),
                    "compass_map.png");
            compassOverlay.setTransparency(100);
            rotateByCameraDirection(direction);
        }
    }

    void hide() {
        this.compassOverlay = null;
    }

    /**
     * Rotates the compass by the camera direction projected onto the x-y plane,
     * measured against the Y axis.
     */
    void rotateByCameraDirection(SimpleVector direction) {
        // Skips a null or nearly vertical direction, whose horizontal part has no heading.
        // Example: (1,1,z) gives pi/4, and (-1,1,z) gives -pi/4.
        if (direction != null && !(Math.abs(direction.x) < 0.0000001f
                && Math.abs(direction.y) < 0.0000001f)) {
            direction = new SimpleVector(direction.x, direction.y, 0);
            float angle = direction.calcAngle(Axes.unitY);
            MapLog.logIfLevel(0, "Compass.rotateByCameraDirection angle=" + angle
                    + " dir=" + direction);
            angle = direction.x < 0 ? -angle : angle;
            compassOverlay.setRotation(angle);
        }
    }

    /**
     * The bounds are strict, so clicks exactly on the edge miss.
     */
    boolean onClick(int x, int y) {
        // is click inside compass area or not
        return x > MapUtils.toPixels(17.0f)
                && y > MapUtils.toPixels(70.0f)
                && x < MapUtils.toPixels(53.0f)
                && y < MapUtils.toPixels(106.0f);
    }
}
