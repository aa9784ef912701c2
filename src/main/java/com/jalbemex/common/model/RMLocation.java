package com.jalbemex.common.model;

/**
 * One indoor location fix: error code (0 = ok), building, floor id and name, raw coordinates in
 * thousandths and the derived map coordinates, and the user's location service id.
 */
public class RMLocation {

    public int error;
    public String buildID;
    public int floorID;
    public String floor;
    public int coordX;
    public int coordY;
    public float x;
    public float y;
    public String lbsid;

    public int getError() {
        return error;
    }

    public String getBuildID() {
        return buildID;
    }

    public int getFloorID() {
        return floorID;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getCoordX() {
        return coordX;
    }

    public int getCoordY() {
        return coordY;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getLbsid() {
        return lbsid;
    }

    public void setLbsid(String lbsid) {
        this.lbsid = lbsid;
    }
}
