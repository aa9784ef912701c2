/*
 * Groups the coupons for a cart together with a message, a total count and a multiCoupons value,
 * and passes them between Android components as a Parcelable. writeToParcel writes the message,
 * the two ints and then the coupon list. The Parcel constructor reads them back in that same
 * order, rebuilding each coupon through CartCoupon.CREATOR.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartCouponDataModel implements Parcelable {
    private String couponsMsg;
    private int totalCount;
    private int multiCoupons;
    private List<CartCoupon> coupons;

    public CartCouponDataModel() {
    }

    public String getCouponsMsg() {
        return couponsMsg;
    }

    public void setCouponsMsg(String couponsMsg) {
        this.couponsMsg = couponsMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMultiCoupons() {
        return multiCoupons;
    }

    public void setMultiCoupons(int multiCoupons) {
        this.multiCoupons = multiCoupons;
    }

    public List<CartCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CartCoupon> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponsMsg);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.multiCoupons);
        // Each CartCoupon is written through its own writeToParcel. This must stay paired with
        // createTypedArrayList in the constructor.
        dest.writeTypedList(coupons);
    }

    protected CartCouponDataModel(Parcel in) {
        this.couponsMsg = in.readString();
        this.totalCount = in.readInt();
        this.multiCoupons = in.readInt();
        // Each entry is rebuilt through CartCoupon.CREATOR into a new ArrayList.
        this.coupons = in.createTypedArrayList(CartCoupon.CREATOR);
    }

    public static final Parcelable.Creator<CartCouponDataModel> CREATOR = new Parcelable.Creator<CartCouponDataModel>() {
        public CartCouponDataModel createFromParcel(Parcel source) {
            return new CartCouponDataModel(source);
        }

        public CartCouponDataModel[] newArray(int size) {
            return new CartCouponDataModel[size];
        }
    };
}
