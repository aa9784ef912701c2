/*
 * Serializable holder for a parked car's point: a building id, a floor string and two float
 * coordinates, with plain getters and setters. Because it is Serializable, it can be stored in an
 * Intent or Bundle as a serializable extra.
 */
package com.galvalio.location.reverseseekcarmap.model;

import java.io.Serializable;

public class ParkingModel implements Serializable {

    private float mX;
    private String mBuildId;
    private float my;
    private String mFloor;

    public float getmX() {
        return mX;
    }

    public void setmX(float mX) {
        this.mX = mX;
    }

    public String getmBuildId() {
        return mBuildId;
    }

    public void setmBuildId(String mBuildId) {
        this.mBuildId = mBuildId;
    }

    public float getMy() {
        return my;
    }

    public void setMy(float my) {
        this.my = my;
    }

    public String getmFloor() {
        return mFloor;
    }

    public void setmFloor(String mFloor) {
        this.mFloor = mFloor;
    }
}
