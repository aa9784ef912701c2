package com.jalbemex.frm.data;

/**
 * A position in map coordinates on the indoor map, optionally with the building and floor it is
 * on.
 */
public class Location {

    private float mX;
    private float mY;
    private String mBuildId;
    private int mFloor;

    public Location() {
    }

    public Location(float x, float y) {
        mX = x;
        mY = y;
    }

    public Location(float x, float y, int floor) {
        this(x, y);
        mFloor = floor;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(float x) {
        mX = x;
    }

    public void setY(float y) {
        mY = y;
    }

    public String getBuildId() {
        return mBuildId;
    }

    public void setBuildId(String buildId) {
        mBuildId = buildId;
    }

    public int getFloor() {
        return mFloor;
    }

    public void setFloor(int floor) {
        mFloor = floor;
    }

    /** True while no position has been set (both coordinates still zero). */
    public boolean isInvalid() {
        return mX == 0 && mY == 0;
    }
}
