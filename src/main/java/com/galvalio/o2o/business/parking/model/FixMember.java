/*
 * Parcelable record of a fixed vehicle's validity period, plaza and parking-space location, all
 * held as Strings. In this class only the Parcel constructor assigns the fields. writeToParcel and
 * that constructor handle the ten values in the same order, and null Strings survive the round
 * trip as null.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FixMember implements Parcelable {
    /**
     * 固定车辆有效期开始时间
     */
    private String beginTime;

    /**
     * 固定车辆有效期结束时间
     */
    private String expireTime;
    /**
     * 固定车辆停车楼座
     */
    private String fixBuildingId;
    /**
     * 固定车辆停车楼层
     */
    private String fixParkingFloor;
    /**
     * 固定车辆停车层
     */
    private String fixParkingSpaceFloor;
    /**
     * 固定车辆车位号
     */
    private String fixParkingSpaceNumber;
    /**
     * 固定车辆所在商场id
     */
    private String fixPlazaId;
    /**
     * 固定车辆所在商场名称
     */
    private String fixPlazaName;
    /**
     * 固定车辆停车位横坐标
     */
    private String fixXCoordinate;
    /**
     * 固定车辆停车位纵坐标
     */
    private String fixYCoordinate;

    /**
     * Begin and expire times are returned as raw Strings; no parsing or format check is done here.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFixBuildingId() {
        return fixBuildingId;
    }

    public String getFixParkingFloor() {
        return fixParkingFloor;
    }

    public String getFixParkingSpaceFloor() {
        return fixParkingSpaceFloor;
    }

    public String getFixParkingSpaceNumber() {
        return fixParkingSpaceNumber;
    }

    public String getFixPlazaId() {
        return fixPlazaId;
    }

    public String getFixPlazaName() {
        return fixPlazaName;
    }

    /**
     * The coordinates are Strings too, so callers must parse them and handle null or non-numeric
     * text themselves.
     */
    public String getFixXCoordinate() {
        return fixXCoordinate;
    }

    public String getFixYCoordinate() {
        return fixYCoordinate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the declaration order; a new field must be added at the same
        // position both here and in the Parcel constructor.
        dest.writeString(this.beginTime);
        dest.writeString(this.expireTime);
        dest.writeString(this.fixBuildingId);
        dest.writeString(this.fixParkingFloor);
        dest.writeString(this.fixParkingSpaceFloor);
        dest.writeString(this.fixParkingSpaceNumber);
        dest.writeString(this.fixPlazaId);
        dest.writeString(this.fixPlazaName);
        dest.writeString(this.fixXCoordinate);
        dest.writeString(this.fixYCoordinate);
    }

    /**
     * Leaves all ten fields null.
     */
    public FixMember() {
    }

    protected FixMember(Parcel in) {
        this.beginTime = in.readString();
        this.expireTime = in.readString();
        this.fixBuildingId = in.readString();
        this.fixParkingFloor = in.readString();
        this.fixParkingSpaceFloor = in.readString();
        this.fixParkingSpaceNumber = in.readString();
        this.fixPlazaId = in.readString();
        this.fixPlazaName = in.readString();
        this.fixXCoordinate = in.readString();
        this.fixYCoordinate = in.readString();
    }

    public static final Creator<FixMember> CREATOR = new Creator<FixMember>() {
        @Override
        public FixMember createFromParcel(Parcel source) {
            return new FixMember(source);
        }

        @Override
        public FixMember[] newArray(int size) {
            return new FixMember[size];
        }
    };
}
