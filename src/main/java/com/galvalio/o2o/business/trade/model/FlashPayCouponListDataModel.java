/*
 * Parcelable wrapper around a list of FlashPayCouponModel, so a coupon list can be put into a
 * Bundle or Intent; each element is written and rebuilt through FlashPayCouponModel's own parcel
 * code and CREATOR.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlashPayCouponListDataModel implements Parcelable {

    List<FlashPayCouponModel> coupons;

    public List<FlashPayCouponModel> getCoupons() {
        return coupons;
    }

    /**
     * This protected constructor is the only one, so code outside the package gets instances
     * through CREATOR; a null list written by writeToParcel comes back as null.
     */
    protected FlashPayCouponListDataModel(Parcel in) {
        coupons = in.createTypedArrayList(FlashPayCouponModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(coupons);
    }

    public static final Parcelable.Creator<FlashPayCouponListDataModel> CREATOR = new Parcelable.Creator<FlashPayCouponListDataModel>() {
        @Override
        public FlashPayCouponListDataModel createFromParcel(Parcel in) {
            return new FlashPayCouponListDataModel(in);
        }

        @Override
        public FlashPayCouponListDataModel[] newArray(int size) {
            return new FlashPayCouponListDataModel[size];
        }
    };
}
