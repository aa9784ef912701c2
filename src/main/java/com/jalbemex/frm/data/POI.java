package com.jalbemex.frm.data;

import android.os.Parcel;

/**
 * A point of interest of the indoor map, built from an id or store id, a position, a name and
 * a floor.
 */
public class POI extends AbstractPOI {

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        public POI createFromParcel(Parcel in) {
            return new POI(in);
        }

        public POI[] newArray(int size) {
            return new POI[size];
        }
    };

    /** Whether the position has been resolved from the map data. */
    private boolean mDone = true;

    public POI(int id, float x, float y, String name, int floor) {
        mId = id;
        mX = x;
        mY = y;
        mName = name;
        mFloor = floor;
    }

    /**
     * @param storeId the store id ("" when unknown)
     * @param buildId the building the POI is in
     * @param pic     picture name, may be null
     */
    public POI(String storeId, String buildId, String name, String pic, float x, float y, int floor) {
        mStoreId = storeId;
        mBuildId = buildId;
        mName = name;
        mPic = pic;
        mX = x;
        mY = y;
        mFloor = floor;
    }

    protected POI(Parcel in) {
        super(in);
        mDone = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mDone ? 1 : 0);
    }

    public POI(float x, float y, String name) {
        mX = x;
        mY = y;
        mName = name;
    }

    public boolean isDone() {
        return mDone;
    }

    public void setDone(boolean done) {
        mDone = done;
    }
}
