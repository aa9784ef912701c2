/*
 * Coupon list response: an array of items plus a total count, parcelled with the typed-array
 * helpers.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ARSMCouponListData extends ARSMBaseModel {

    private ARSMCouponListItemModel[] list;
    private int totalcount;


    public ARSMCouponListData(){

    }

    public ARSMCouponListItemModel[] getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes the length and then each item without class names, so reading
        // needs the item CREATOR; a null array is written as length -1 and read back as null.
        dest.writeTypedArray(this.list, flags);
        dest.writeInt(this.totalcount);
    }

    /**
     * Reads in write order, list first, then totalcount.
     */
    protected ARSMCouponListData(Parcel in) {
        this.list = in.createTypedArray(ARSMCouponListItemModel.CREATOR);
        this.totalcount = in.readInt();
    }

    public static final Parcelable.Creator<ARSMCouponListData> CREATOR = new Parcelable.Creator<ARSMCouponListData>() {
        @Override
        public ARSMCouponListData createFromParcel(Parcel source) {
            return new ARSMCouponListData(source);
        }

        @Override
        public ARSMCouponListData[] newArray(int size) {
            return new ARSMCouponListData[size];
        }
    };
}
