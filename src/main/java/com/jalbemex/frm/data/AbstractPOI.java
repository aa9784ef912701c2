package com.jalbemex.frm.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of interest on the indoor map: map position, floor, name and the ids and display
 * attributes the map layers use.
 */
public abstract class AbstractPOI implements Parcelable {

    protected int mId;
    protected float mX;
    protected float mY;
    protected String mName;
    protected int mFloor;
    protected String mBuildId;
    protected String mStoreId;
    protected String mWDID;
    protected String mPic;
    protected int mType;
    protected int mMstyle;
    protected int mRecommendType;

    protected AbstractPOI() {
    }

    protected AbstractPOI(Parcel in) {
        mId = in.readInt();
        mX = in.readFloat();
        mY = in.readFloat();
        mName = in.readString();
        mFloor = in.readInt();
        mBuildId = in.readString();
        mStoreId = in.readString();
        mWDID = in.readString();
        mPic = in.readString();
        mType = in.readInt();
        mMstyle = in.readInt();
        mRecommendType = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeFloat(mX);
        dest.writeFloat(mY);
        dest.writeString(mName);
        dest.writeInt(mFloor);
        dest.writeString(mBuildId);
        dest.writeString(mStoreId);
        dest.writeString(mWDID);
        dest.writeString(mPic);
        dest.writeInt(mType);
        dest.writeInt(mMstyle);
        dest.writeInt(mRecommendType);
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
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

    /** The y coordinate as a positive distance (map data may store it negated). */
    public float getY_abs() {
        return Math.abs(mY);
    }

    public float getXPos() {
        return mX;
    }

    public float getYPos() {
        return mY;
    }

    public String getName() {
        return mName;
    }

    /** The floor number as an object, to compare with the map config's floor. */
    public Integer getFloor() {
        return mFloor;
    }

    public int getFloorInt() {
        return mFloor;
    }

    public void setFloorInt(int floor) {
        mFloor = floor;
    }

    public String getBuildId() {
        return mBuildId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public String getWDID() {
        return mWDID;
    }

    public void setWDID(String wdid) {
        mWDID = wdid;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        mPic = pic;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getMstyle() {
        return mMstyle;
    }

    public void setMstyle(int mstyle) {
        mMstyle = mstyle;
    }

    public int getRecommendType() {
        return mRecommendType;
    }

    public void setRecommendType(int recommendType) {
        mRecommendType = recommendType;
    }
}
