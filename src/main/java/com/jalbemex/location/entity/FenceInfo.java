package com.jalbemex.location.entity;

/**
 * Building and floor of a geofence hit.
 */
public class FenceInfo {

    private String mBuildId;
    private String mFloor;

    public String getBuildId() {
        return mBuildId;
    }

    public void setBuildId(String buildId) {
        mBuildId = buildId;
    }

    public String getFloor() {
        return mFloor;
    }

    public void setFloor(String floor) {
        mFloor = floor;
    }
}
