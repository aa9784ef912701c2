package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCarInfoDataModel implements Parcelable {
    // 非固定车
    public static final int PARKINGTYPE_NORMAL = 0;
    // 固定车
    public static final int PARKINGTYPE_FIX = 1;

    // 停车状态：已支付，且有效
    public static final int PAYED_VALID = 1;

    /**
     * Parking-status code grouped with PAYED_VALID (1) and PAYED_INVALID (4); carStatus is a
     * String, so comparing it with these ints needs a conversion.
     */
    public static final int UN_PAY = 3;
    // 停车状态：支付失败
    public static final int PAYED_INVALID = 4;

    // 是否支持微信支付宝
    public static final int ONLINEPAY_YES = 1;
    /**
     * These are the values of the raw onlinePay field returned by getOnlinePay.
     */
    public static final int ONLINEPAY_NO = 0;

    /**
     * 车牌号码
     */
    private String carLicense;
    /**
     * 是否使用停车券 0：不使用停车卷 1使用停车卷
     */
    private int isUsePoint;
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 车辆状态
     */
    private String carStatus;
    /**
     * 数据来源
     */
    private String parkingSource;
    /**
     * ParkingInfo-->停车信息
     */
    private ParkingInfo parkingInfo;

    /**
     * 固定车停车费信息
     */
    private FixMember fixMember;
    /**
     * 0：非固定车 1：固定车
     */
    private int parkingType;

    public String getCarLicense() {
        return carLicense;
    }

    /**
     * Only 1 maps to true; 0, negative numbers or any other code such as 2 give false.
     */
    public boolean isUsePoint() {
        return isUsePoint == 1 ? true : false;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public String getParkingSource() {
        return parkingSource;
    }

    public ParkingInfo getParkingInfo() {
        return parkingInfo;
    }

    public int getParkingType() {
        return parkingType;
    }

    /**
     * Returns the point field declared just below; it is a String, so any numeric use needs
     * parsing.
     */
    public String getPoint() {
        return point;
    }

    /**
     * 积分抵扣
     */
    private String point;

    public FixMember getFixMember() {
        return fixMember;
    }

    /**
     * 免密支付
     */
    private String walletStatus;
    private int isSmallFree;

    public String getWalletStatus() {
        return walletStatus;
    }

    /**
     * Follows the same rule as isUsePoint: true only when isSmallFree is exactly 1.
     */
    public boolean isSmallFree() {
        return isSmallFree == 1 ? true : false;
    }

    /**
     * <b>是否支持微信支付宝,1:是,0:否</b>
     */
    private int onlinePay;

    /**
     * 不需要支付的说明内容
     */
    private String noNeedPayDesc;

    public int getOnlinePay() {
        return onlinePay;
    }

    public String getNoNeedPayDesc() {
        return noNeedPayDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the field declaration order, and the Parcel constructor
        // must read the same thirteen values in exactly this sequence.
        dest.writeString(this.carLicense);
        dest.writeInt(this.isUsePoint);
        dest.writeString(this.carType);
        dest.writeString(this.carStatus);
        dest.writeString(this.parkingSource);
        dest.writeParcelable(this.parkingInfo, flags);
        dest.writeInt(this.parkingType);
        dest.writeInt(this.onlinePay);
        dest.writeString(this.noNeedPayDesc);
        dest.writeString(this.point);
        dest.writeParcelable(this.fixMember, flags);
        dest.writeString(this.walletStatus);
        dest.writeInt(this.isSmallFree);
    }

    public MemberCarInfoDataModel() {
    }

    protected MemberCarInfoDataModel(Parcel in) {
        this.carLicense = in.readString();
        this.isUsePoint = in.readInt();
        this.carType = in.readString();
        this.carStatus = in.readString();
        this.parkingSource = in.readString();
        // Passing the class loader lets the CREATOR of the nested ParkingInfo be found when it is
        // read.
        this.parkingInfo = in.readParcelable(ParkingInfo.class.getClassLoader());
        this.parkingType = in.readInt();
        this.onlinePay = in.readInt();
        this.noNeedPayDesc = in.readString();
        this.point = in.readString();
        this.fixMember = in.readParcelable(FixMember.class.getClassLoader());
        this.walletStatus = in.readString();
        this.isSmallFree = in.readInt();
    }

    public static final Parcelable.Creator<MemberCarInfoDataModel> CREATOR = new Parcelable.Creator<MemberCarInfoDataModel>() {
        @Override
        public MemberCarInfoDataModel createFromParcel(Parcel source) {
            return new MemberCarInfoDataModel(source);
        }

        @Override
        public MemberCarInfoDataModel[] newArray(int size) {
            return new MemberCarInfoDataModel[size];
        }
    };
}
