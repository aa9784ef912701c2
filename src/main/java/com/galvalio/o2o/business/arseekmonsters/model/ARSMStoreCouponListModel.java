/*
 * Wraps an ARSMCouponListData, forming the middle layer between ARSMStoreCouponListData and the
 * coupon list itself. Writing and reading follow the same order: base state first, then the nested
 * list object.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * store coupon list model
 * 
 */
public class ARSMStoreCouponListModel extends ARSMBaseModel {

    private ARSMCouponListData couponList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored with its class name; a null couponList reads back as null.
        dest.writeParcelable(this.couponList, flags);
    }

    public ARSMStoreCouponListModel() {
    }

    public ARSMCouponListData getCouponList() {
        return couponList;
    }

    protected ARSMStoreCouponListModel(Parcel in) {
        super(in);
        // Passes the ARSMCouponListData class loader so the stored class name can be resolved.
        this.couponList = in.readParcelable(ARSMCouponListData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARSMStoreCouponListModel> CREATOR =
        new Parcelable.Creator<ARSMStoreCouponListModel>() {

            @Override
            public ARSMStoreCouponListModel createFromParcel(Parcel in) {
                return new ARSMStoreCouponListModel(in);
            }

            @Override
            public ARSMStoreCouponListModel[] newArray(int size) {
                return new ARSMStoreCouponListModel[size];
            }
        };

}
