/*
 * Carries one parking record as a Parcelable: location, fees, times, coordinates and server time.
 * Most fields are strings, with a few longs and ints. Only serverTime has a setter; every other
 * field is read-only in this class. writeToParcel and the Parcel constructor walk the fields in
 * one shared order that differs from the declaration order, so any edit must follow the
 * writeToParcel sequence, not the field list. isReverseSeekCar turns the integer reverseSeekCar
 * into a yes/no flag.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:停车信息
 */
public class ParkingInfo implements Parcelable {

    /**
     * The only field in this class with a setter; every other field is read-only here.
     */
    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    private String buildingId;
    private int feeStatus;
    private String feeTime;
    private String inTime;
    /**
     * Written with writeLong and read with readLong; using an int call for it would shift the
     * Parcel offsets of all later fields.
     */
    private long leftTimeLeave;
    private String merchantId;
    private String parkingFee;
    private String parkingFloor;
    private String parkingSpaceFloor;
    private String parkingSpaceNumber;
    private String parkingTime;
    private String plazaId;
    private String plazaName;
    private String storeId;
    private String teslaData;
    private String useCouponNum;
    private String validLimitMinutes;
    private String validOutTime;
    /**
     * Coordinates are kept as strings; no numeric parsing happens in this class.
     */
    private String xCoordinate;
    private String yCoordinate;
    private String zCoordinate;
    private String payedMoney;
    private String unPayMoney;
    private String serverTime;
    private long overParkingTime;
    /**
     * Raw integer; isReverseSeekCar treats both 1 and 2 as set.
     */
    private int reverseSeekCar;

    public String getBuildingId() {
        return buildingId;
    }

    public int getFeeStatus() {
        return feeStatus;
    }

    public String getFeeTime() {
        return feeTime;
    }

    public String getInTime() {
        return inTime;
    }

    public long getLeftTimeLeave() {
        return leftTimeLeave;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public String getParkingFloor() {
        return parkingFloor;
    }

    public String getParkingSpaceFloor() {
        return parkingSpaceFloor;
    }

    public String getParkingSpaceNumber() {
        return parkingSpaceNumber;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public String getPayedMoney() {
        return payedMoney;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTeslaData() {
        return teslaData;
    }

    public String getUnPayMoney() {
        return unPayMoney;
    }

    public String getUseCouponNum() {
        return useCouponNum;
    }

    public String getValidLimitMinutes() {
        return validLimitMinutes;
    }

    public String getValidOutTime() {
        return validOutTime;
    }

    /**
     * The getter spells the letter in lowercase (getxCoordinate, and likewise y and z), and
     * callers must use that exact name.
     */
    public String getxCoordinate() {
        return xCoordinate;
    }

    public String getyCoordinate() {
        return yCoordinate;
    }

    public String getzCoordinate() {
        return zCoordinate;
    }

    public long getOverParkingTime() {
        return overParkingTime;
    }

    /**
     * True only for 1 or 2; for example, 0 or 3 give false. getReverseSeekCar exposes the raw
     * value for finer checks.
     */
    public boolean isReverseSeekCar() {
        return reverseSeekCar == 1 || reverseSeekCar == 2;
    }

    public int getReverseSeekCar() {
        return reverseSeekCar;
    }

    /**
     * Empty constructor; leaves every string null and every number zero.
     */
    public ParkingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingId);
        dest.writeInt(this.feeStatus);
        dest.writeString(this.feeTime);
        dest.writeString(this.inTime);
        dest.writeLong(this.leftTimeLeave);
        dest.writeString(this.merchantId);
        dest.writeString(this.parkingFee);
        dest.writeString(this.parkingFloor);
        dest.writeString(this.parkingSpaceFloor);
        dest.writeString(this.parkingSpaceNumber);
        dest.writeString(this.parkingTime);
        dest.writeString(this.payedMoney);
        dest.writeString(this.plazaId);
        dest.writeString(this.plazaName);
        dest.writeString(this.storeId);
        dest.writeString(this.teslaData);
        dest.writeString(this.unPayMoney);
        dest.writeString(this.useCouponNum);
        dest.writeString(this.validLimitMinutes);
        dest.writeString(this.validOutTime);
        dest.writeString(this.xCoordinate);
        dest.writeString(this.yCoordinate);
        dest.writeString(this.zCoordinate);
        dest.writeString(this.serverTime);
        dest.writeLong(this.overParkingTime);
        dest.writeInt(this.reverseSeekCar);
    }

    /**
     * Reads in the same order as writeToParcel; any mismatch assigns values to the wrong fields or
     * reads a number where a string was written.
     */
    protected ParkingInfo(Parcel in) {
        this.buildingId = in.readString();
        this.feeStatus = in.readInt();
        this.feeTime = in.readString();
        this.inTime = in.readString();
        this.leftTimeLeave = in.readLong();
        this.merchantId = in.readString();
        this.parkingFee = in.readString();
        this.parkingFloor = in.readString();
        this.parkingSpaceFloor = in.readString();
        this.parkingSpaceNumber = in.readString();
        this.parkingTime = in.readString();
        this.payedMoney = in.readString();
        this.plazaId = in.readString();
        this.plazaName = in.readString();
        this.storeId = in.readString();
        this.teslaData = in.readString();
        this.unPayMoney = in.readString();
        this.useCouponNum = in.readString();
        this.validLimitMinutes = in.readString();
        this.validOutTime = in.readString();
        this.xCoordinate = in.readString();
        this.yCoordinate = in.readString();
        this.zCoordinate = in.readString();
        this.serverTime = in.readString();
        this.overParkingTime = in.readLong();
        this.reverseSeekCar = in.readInt();
    }

    /**
     * Static CREATOR required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<ParkingInfo> CREATOR = new Creator<ParkingInfo>() {
        @Override
        public ParkingInfo createFromParcel(Parcel source) {
            return new ParkingInfo(source);
        }

        @Override
        public ParkingInfo[] newArray(int size) {
            return new ParkingInfo[size];
        }
    };
}
