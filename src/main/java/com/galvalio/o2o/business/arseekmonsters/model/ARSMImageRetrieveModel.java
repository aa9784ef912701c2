/*
 * Carries the image lookup payload: nested coupon, store and logo-object data, plus the activity
 * id, scope, server time, interval and an error message. Only getters are declared. writeToParcel
 * writes the base fields, then the three nested models, then the scalars, and the Parcel
 * constructor reads them back in that exact order.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * 图片logo接口调用
 */
public class ARSMImageRetrieveModel extends ARSMBaseModel {
    private ARSMCouponListData couponList;// ":[{}],//券列表
    private ARSMStoreListData storeList;// ":[{}]//门店列表
    private ARSMLogoObjectInfoData objectInfo;
    private String elementId;
    private long activityId;// ": 1234,// 活动id
    private long activityScope;// ": 1,//0是全场活动，1是楼层活动，-1是店铺活动,3是广场没楼层
    private long serverTime;// ": 1234,//当前时间时间戳
    private long intervalTime;// ":1234,//间隔时间(单位：毫秒)
    private String errorMsg;// ""//错误提示

    public ARSMLogoObjectInfoData getObjectInfo() {
        return objectInfo;
    }

    public ARSMStoreListData getStoreList() {
        return storeList;
    }

    public ARSMCouponListData getCouponList() {
        return couponList;
    }

    /**
     * This is the only accessor for elementId.
     */
    public String getElementuid() {
        return elementId;
    }

    public long getActivityScope() {
        return activityScope;
    }

    public long getActivityId() {
        return activityId;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ARSMImageRetrieveModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested models go first, each with its class name, so a null entry comes back as
        // null.
        dest.writeParcelable(this.couponList, flags);
        dest.writeParcelable(this.storeList, flags);
        dest.writeParcelable(this.objectInfo, flags);
        dest.writeString(this.elementId);
        // The four longs must keep this order on both sides. Because they share a type, a swap
        // would not fail but would exchange values such as serverTime and intervalTime.
        dest.writeLong(this.activityId);
        dest.writeLong(this.activityScope);
        dest.writeLong(this.serverTime);
        dest.writeLong(this.intervalTime);
        dest.writeString(this.errorMsg);
    }

    /**
     * super(in) consumes the base fields first; the rest mirrors writeToParcel.
     */
    protected ARSMImageRetrieveModel(Parcel in) {
        super(in);
        this.couponList = in.readParcelable(ARSMCouponListData.class.getClassLoader());
        this.storeList = in.readParcelable(ARSMStoreListData.class.getClassLoader());
        this.objectInfo = in.readParcelable(ARSMLogoObjectInfoData.class.getClassLoader());
        this.elementId = in.readString();
        this.activityId = in.readLong();
        this.activityScope = in.readLong();
        this.serverTime = in.readLong();
        this.intervalTime = in.readLong();
        this.errorMsg = in.readString();
    }

    /**
     * Static CREATOR that Android finds by name, used when this model is read as the data of
     * ARSMImageRetrieveData.
     */
    public static final Creator<ARSMImageRetrieveModel> CREATOR = new Creator<ARSMImageRetrieveModel>() {
        @Override
        public ARSMImageRetrieveModel createFromParcel(Parcel source) {
            return new ARSMImageRetrieveModel(source);
        }

        @Override
        public ARSMImageRetrieveModel[] newArray(int size) {
            return new ARSMImageRetrieveModel[size];
        }
    };
}
