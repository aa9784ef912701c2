/*
 * Extends CreateOrderProductInfo with a specific-type string and adds the buyer phone to outgoing
 * order parameters. An instance is built either from explicit values or from a Parcel. The Parcel
 * path reads the parent's fields first and mSpecific last, the same order writeToParcel writes
 * them in. clone rebuilds through the value constructor and then copies the date on its own.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.sdk.deprecated.http.RequestParams;

public class PaternityProductInfo extends CreateOrderProductInfo {
    private String mSpecific;

    public PaternityProductInfo(String productId, String productName, int count, double unitPrice,
            String buyerPhone, String specificType, String storeId, String storeName) {
        super(productId, productName, count, unitPrice, storeId, storeName);
        // Stores the phone through the parent's setMobile; exportSpecificOrderInfo and clone later
        // read it back as mMobileNo.
        setMobile(buyerPhone);
        mSpecific = specificType;
    }

    public PaternityProductInfo(Parcel parcel) {
        super(parcel);
        // Must come after super(parcel), because the parent consumes its own fields from the
        // parcel first; reading mSpecific earlier would take the wrong value.
        mSpecific = parcel.readString();
    }

    @Override
    public void exportSpecificOrderInfo(RequestParams params) {
        super.exportSpecificOrderInfo(params);
        if (params != null) {
            // Runs after the parent's export; when params is null, only the parent call is made.
            params.put("phoneNo", mMobileNo);
        }
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append("PaternityProductInfo is dumping as follows: \n")
                .append("------------------------------------------------------------------------------\n")
                .append("mSpecific = ").append(mSpecific).append("\n")
                .append("------------------------------------------------------------------------------\n")
                .append(super.toString());

        return StringBuilder.toString();
    }

    @Override
    public PaternityProductInfo clone() {
        PaternityProductInfo productInfo =
                new PaternityProductInfo(mProductId, mProductName, mCount, mUnitPrice, mMobileNo, mSpecific, mStoreId, mStoreName);
        // The value constructor takes no date, so the copy gets the original's date only from this
        // call.
        productInfo.setDate(mDate);
        return productInfo;
    }

    public String getSpecific() {
        return mSpecific;
    }

    public void setSpecific(String specific) {
        this.mSpecific = specific;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mSpecific);;
    }

    public static Parcelable.Creator<PaternityProductInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public PaternityProductInfo createFromParcel(Parcel source) {
            return new PaternityProductInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaternityProductInfo[size];
        }
    };

    protected static void prepareSpecificProductInfo(Parcel dest, CreateOrderProductInfo productInfo) {
        // The cast throws ClassCastException for any other subtype; writeValue records the
        // object's class so that readValue can rebuild it.
        dest.writeValue((PaternityProductInfo) productInfo);
    }

    protected static CreateOrderProductInfo parseSpecificProductInfo(Parcel source) {
        // The class loader lets readValue resolve this class when it restores what
        // prepareSpecificProductInfo wrote.
        return (CreateOrderProductInfo) source.readValue(PaternityProductInfo.class.getClassLoader());
    }
}
