package com.galvalio.location.indoormap.model;

import java.io.Serializable;

/**
 * One floor of a plaza map. Positive floors are above ground (F1, F2...), zero and negative
 * floors are underground (B1, B2...).
 */
public class MapFloor implements Serializable {

    private static final long serialVersionUID = 1L;

    private int floor;
    private String floorName;
    /** UI state of the floor picker, not sent by the server */
    private transient boolean selected;

    public MapFloor() {
    }

    public MapFloor(int floor) {
        this.floor = floor;
    }

    public static String getFloorName(int floor) {
        return floor > 0 ? "F" + floor : "B" + Math.abs(floor);
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName == null || floorName.length() == 0 ? getFloorName(floor) : floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
