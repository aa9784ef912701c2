package com.jalbemex.location.entity;

import android.location.GpsSatellite;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest GPS fix, its update time and the satellites in view.
 */
public class GpsData {

    private static GpsData sInstance;

    public static synchronized GpsData getInstance() {
        if (sInstance == null) {
            sInstance = new GpsData();
        }
        return sInstance;
    }

    private Location mLocation;
    private long mUpdateTime;
    private final ArrayList<GpsSatellite> mSatellites = new ArrayList<GpsSatellite>();

    public synchronized void setLocation(Location location) {
        mLocation = location;
    }

    public synchronized Location getLocation() {
        return mLocation;
    }

    public synchronized void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    public synchronized long getUpdateTime() {
        return mUpdateTime;
    }

    public synchronized void clearSatellites() {
        mSatellites.clear();
    }

    public synchronized void setSatellites(List<GpsSatellite> satellites) {
        mSatellites.clear();
        if (satellites != null) {
            mSatellites.addAll(satellites);
        }
    }

    public synchronized List<GpsSatellite> getSatellites() {
        return new ArrayList<GpsSatellite>(mSatellites);
    }
}
