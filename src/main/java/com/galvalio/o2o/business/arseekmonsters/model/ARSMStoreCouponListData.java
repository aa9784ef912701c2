/*
 * Wraps one store coupon list model behind the base-model state and carries both through a Parcel:
 * base state first, then the nested model together with its class name.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * store coupon data
 * 
 */
public class ARSMStoreCouponListData extends ARSMBaseModel {

    private ARSMStoreCouponListModel data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the class name before the object; a null data is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ARSMStoreCouponListData() {
    }

    public ARSMStoreCouponListModel getData() {
        return data;
    }

    protected ARSMStoreCouponListData(Parcel in) {
        super(in);
        // The class loader of ARSMStoreCouponListModel resolves the class name that
        // writeParcelable stored.
        this.data = in.readParcelable(ARSMStoreCouponListModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARSMStoreCouponListData> CREATOR =
        new Parcelable.Creator<ARSMStoreCouponListData>() {

            @Override
            public ARSMStoreCouponListData createFromParcel(Parcel in) {
                return new ARSMStoreCouponListData(in);
            }

            @Override
            public ARSMStoreCouponListData[] newArray(int size) {
                return new ARSMStoreCouponListData[size];
            }
        };

}
