/*
 * Product line for a coupon purchase that adds a mobile number to the base order product data.
 * Construction, cloning and parcelling all defer to CreateOrderProductInfo, and the static helpers
 * pair writeValue with readValue so a product list can carry this subtype through a Parcel.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;

/**
 * 描述：优惠券购买商品信息
 */
public class CouponProductInfo extends CreateOrderProductInfo {

    /**
     * The mobile number is not a superclass constructor argument, so it is applied through
     * setMobile after super has run.
     */
    public CouponProductInfo(String productId, String productName, int count, double unitPrice, String mobile, String storeId, String storeName) {
        super(productId, productName, count, unitPrice, storeId, storeName);
        setMobile(mobile);
    }

    public CouponProductInfo(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the copy through the constructor from the inherited fields, then copies mDate,
     * which the constructor does not take.
     */
    @Override
    public CouponProductInfo clone() {
        CouponProductInfo copy = new CouponProductInfo(mProductId, mProductName, mCount, mUnitPrice, mMobileNo, mStoreId, mStoreName);
        copy.setDate(mDate);
        return copy;
    }
    
    @Override
    public String toString() {
        StringBuilder dumpInfo = new StringBuilder();
        dumpInfo.append("CouponProductInfo is dumping as follows: \n")
                .append("------------------------------------------------------------------------------\n")
                .append("------------------------------------------------------------------------------\n")
                .append(super.toString());
        return dumpInfo.toString();
    }
    
    /**
     * Parcel Support
     */
    public static Parcelable.Creator<CouponProductInfo> CREATOR = new Parcelable.Creator<CouponProductInfo>() {
        @Override
        public CouponProductInfo createFromParcel(Parcel in) {
            return parseCouponProductInfo(in);
        }

        public CouponProductInfo[] newArray(int size) {
            return newCouponProductInfoArray(size);
        }

        public CouponProductInfo parseCouponProductInfo(Parcel in) {
            return new CouponProductInfo(in);
        }

        public CouponProductInfo[] newCouponProductInfoArray(int size) {
            return new CouponProductInfo[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds nothing to the parent's layout, so the Parcel constructor can rely on super(in) alone.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
    
    /**
     * The cast throws ClassCastException unless info really is a CouponProductInfo; writeValue
     * records the class so parseSpecificProductInfo can restore it with this class loader.
     */
    protected static void prepareSpecificProductInfo(Parcel dest, CreateOrderProductInfo info) {
        dest.writeValue((CouponProductInfo) info);
    }

    protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel in) {
        return (CreateOrderProductInfo) in.readValue(CouponProductInfo.class.getClassLoader());
    }
}
