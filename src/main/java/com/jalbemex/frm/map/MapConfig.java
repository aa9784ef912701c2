package com.jalbemex.frm.map;

import com.jalbemex.frm.data.Location;

/**
 * State of the map a MapView shows: building, floor, map size and the user's current location.
 */
public class MapConfig {

    private String mBuildId;
    private int mFloor;
    private String mLocationBuildId;
    private Integer mRelatedFloor;
    private float mMapWidth;
    private float mMapHeight;
    private Location mCurrentLocation;
    private Object mMapInfo;
    private MapDrawer mMapDrawer = new MapDrawer();

    public String getBuildId() {
        return mBuildId;
    }

    public void setBuildId(String buildId) {
        mBuildId = buildId;
    }

    /** The shown floor number (an object, so it compares with equals against other floors). */
    public Integer getFloor() {
        return mFloor;
    }

    /** The shown floor as text, as route points give their floors. */
    public String getCurrentFloor() {
        return String.valueOf(mFloor);
    }

    public void setFloor(int floor) {
        mFloor = floor;
    }

    public String getLocationBuildId() {
        return mLocationBuildId;
    }

    public void setLocationBuildId(String locationBuildId) {
        mLocationBuildId = locationBuildId;
    }

    /** A floor whose location is also shown on this one (e.g. a mezzanine), or null. */
    public Integer getRelatedFloor() {
        return mRelatedFloor;
    }

    public float getMapWidth() {
        return mMapWidth;
    }

    public float getMapHeight() {
        return mMapHeight;
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location location) {
        mCurrentLocation = location;
    }

    public Object getMapInfo() {
        return mMapInfo;
    }

    public MapDrawer getMapDrawer() {
        return mMapDrawer;
    }

    public MapData getMapData() {
        return mMapDrawer.getMapData();
    }
}
