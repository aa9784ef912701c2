/*
 * Singleton that post-processes every location fix before it reaches the app. dispatchLocation
 * folds native error codes into a small public set and counts consecutive successful fixes on one
 * building and floor, notifying fence listeners once that run reaches its fifth fix. It then
 * converts floor and coordinates, attaches the current user's lbsid and hands the same object to
 * every location listener in list order. The instance also holds shared settings read elsewhere,
 * such as interval, priority, app key and azimuth, plus orientation and GPS flags that are exposed
 * as 1 or 0.
 */
package com.jalbemex.location;

import android.content.Context;

import com.jalbemex.common.model.RMLocation;
import com.jalbemex.common.utils.FloorUtil;
import com.jalbemex.location.core.FenceListener;
import com.jalbemex.location.core.LocationCallback;
import com.jalbemex.location.core.UserManager;
import com.jalbemex.location.entity.FenceInfo;
import com.jalbemex.location.entity.RMUser;

import java.util.ArrayList;

public class LocationCore {
    /**
     * volatile works with the double-checked locking in getInstance, so another thread never sees
     * a reference to a partly built instance.
     */
    private static volatile LocationCore instance = null;
    private Context context = null;
    private ArrayList<LocationCallback> locationListeners = new ArrayList();
    private ArrayList<FenceListener> fenceListeners = new ArrayList();
    private int interval = 1000;
    private String cityCode;
    public String appKey;
    public int priority = 102;
    private float azimuth;

    private boolean orientationOn;
    private boolean gpsOn;

    private RMLocation lastLocation;
    /**
     * Count of consecutive successful fixes that kept the building and floor of the previous fix;
     * 0 means the run has just started.
     */
    private int stableCount;
    private String buildingName;

    private boolean running = false;
    private boolean rawErrorCodes;

    private LocationCore() {
    }

    /**
     * The unlocked null test skips the lock once the instance exists; the second test inside the
     * lock stops two threads racing on the first call from each creating an instance.
     */
    public static LocationCore getInstance() {
        if (instance == null) {
            synchronized (LocationCore.class) {
                if (instance == null) {
                    instance = new LocationCore();
                }
            }
        }
        return instance;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getCityCode() { return this.cityCode; }

    public int getPriority() {
        return this.priority;
    }

    public Context getContext() {
        return this.context;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Runs only if the garbage collector reclaims this object, and then releases native location
     * state through JNILocation.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        JNILocation.clear();
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void dispatchLocation(RMLocation location) {


        // A success at coordinate (0, 0) is downgraded to error -1, which the mapping below keeps,
        // so it neither counts toward stability nor reaches listeners as a success.
        if (location.getError() == 0 && location.getCoordX() == 0 && location.getCoordY() == 0) {
            location.error = -1;
        }
        // Map native error codes to public ones unless raw codes are requested
        if (!rawErrorCodes) {
            // Unlisted codes collapse to 2, while 601, 0 and -1 keep their value; for example 6011
            // becomes 1, 3020 becomes 4, 5004 becomes 11 and 7000 becomes 2.
            if (location.error == 1001 || location.error == 6010 || location.error == 6011 || location.error == 6016) {
                location.error = 1;
            } else if (location.error == 1004) {
                location.error = 3;
            } else if (location.error == 3018 || location.error == 3020) {
                location.error = 4;
            } else if (location.error == 3017 || location.error == 6012 || location.error == 6013) {
                location.error = 5;
            } else if (location.error == 601) {
                location.error = 601;
            } else if (location.error == 5004) {
                location.error = 11;
            } else if (location.error == 0) {
                location.error = 0;
            } else if (location.error == -1) {
                location.error = -1;
            } else {
                location.error = 2;
            }
        }

        if (0 == location.error) {
            if (lastLocation == null) {
                this.stableCount = 0;
            } else {
                // lastLocation is stored for every fix, including failed ones, so a success is
                // compared with whatever building and floor the previous fix carried, failed or
                // not.
                if (!location.getBuildID().equals(this.lastLocation.getBuildID()) || (location.floorID != lastLocation.floorID)) {
                    this.stableCount = 0;
                } else {
                    this.stableCount++;
                }
            }

            // The first success sets the count to 0 and four more on the same building and floor
            // take it to 4, so fences fire on the fifth fix; the count keeps rising, so they fire
            // once per stable run.
            if (stableCount == 4) {
                for (FenceListener listener : fenceListeners) {
                    FenceInfo info = new FenceInfo();
                    info.setBuildId(location.getBuildID());
                    // The floor name is derived from floorID, as it is for the location below.
                    info.setFloor(FloorUtil.toFloorName(location.getFloorID()));
                    listener.onFenceInfo(info)
                    ;
                }
            }
        }

        // Runs for every fix, failed or not; a raw coordX of 12345 becomes an x of 12.345.
        location.setFloor(FloorUtil.toFloorName(location.getFloorID()));
        location.setX(location.getCoordX() / 1000.0f);
        location.setY(location.getCoordY() / 1000.0f);

        // lbsid is set only while a user is present; otherwise whatever value the fix already held
        // stays.
        RMUser user = UserManager.getInstance().getUser();
        if (null != user) {
            location.setLbsid(user.getLbsid());
        }

        lastLocation = location;
        for (int i = 0; i < locationListeners.size(); i++) {
            locationListeners.get(i).onLocation(location);
        }
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public float getAzimuth() {
        return azimuth;
    }


    public void setOrientationOn(boolean orientationOn){
        this.orientationOn=orientationOn;
    }

    /**
     * Returns the flag as 1 or 0 rather than a boolean.
     */
    public int getOrientationOn() {
        return orientationOn ? 1:0;
    }

    public void setGpsOn(boolean gpsOn) {
        this.gpsOn = gpsOn;
    }

    public int getGpsOn() {
        return gpsOn ? 1:0;
    }
}
