/*
 * Product entry for an order paid with points that adds no fields of its own. The constructor
 * passes its values to the CreateOrderProductInfo constructor and then calls setMobile. Both
 * parcel directions delegate wholly to the superclass, so the parcel layout is the superclass's.
 * clone rebuilds a copy from inherited fields. The two static helpers write and read a whole
 * product with writeValue and readValue, which tag the data with the class name.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;

public class PointPayProductInfo extends CreateOrderProductInfo {

    public PointPayProductInfo(String mProductId, String mProductName,
            int mCount, double mUnitPrice, String mobileNo, String storeId, String storeName) {
        super(mProductId, mProductName, mCount, mUnitPrice, storeId, storeName );
        setMobile(mobileNo);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PointtPayProductInfo is dumping as follows: \n").append(
                "------------------------------------------------------------------------------\n").append(
                        "------------------------------------------------------------------------------\n")
                .append(super.toString());
        return sb.toString();
    }

    /**
     * mDate is set after construction because the constructor has no parameter for it.
     */
    @Override
    public PointPayProductInfo clone() {
        PointPayProductInfo productInfo = new PointPayProductInfo(mProductId,
                mProductName, mCount, mUnitPrice, mMobileNo , mStoreId , mStoreName );
        productInfo.setDate(mDate);
        return productInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcelable协议要求名为CREATOR的Parcelable.Creator对象
     */
    public static Parcelable.Creator<PointPayProductInfo> CREATOR = new Parcelable.Creator<PointPayProductInfo>() {

        @Override
        public PointPayProductInfo createFromParcel(Parcel source) {
            return new PointPayProductInfo(source);
        }

        @Override
        public PointPayProductInfo[] newArray(int size) {
            return new PointPayProductInfo[size];
        }
    };

    /**
     * The cast requires a PointPayProductInfo; any other CreateOrderProductInfo subtype throws
     * ClassCastException.
     */
    protected static void prepareSpecificProductInfo(Parcel dest,
            CreateOrderProductInfo productInfo) {
        PointPayProductInfo PointPayProductInfo = (PointPayProductInfo) productInfo;
        dest.writeValue(PointPayProductInfo);
    }

    /**
     * The class named in the parcel is loaded through this class's loader, and the result is
     * returned as the base type.
     */
    protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel p) {
        CreateOrderProductInfo pointPayProductInfo = (CreateOrderProductInfo) p
                .readValue(PointPayProductInfo.class.getClassLoader());
        return pointPayProductInfo;
    }

    public PointPayProductInfo(Parcel p) {
        super(p);
    }

}
