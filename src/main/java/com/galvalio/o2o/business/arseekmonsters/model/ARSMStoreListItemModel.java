/*
 * Describes one store entry: an id, a name, a picture address, a distance and two counts.
 * Instances come from a Parcel through CREATOR, including as elements of ARSMStoreListData's typed
 * array, and expose values only through getters. Base-class state is written and read first, then
 * the six own values in a fixed order.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * store list item model
 * 
 */
public class ARSMStoreListItemModel extends ARSMBaseModel {

    private long storeId;
    private String storeName;
    private String storePicsrc;
    private int distanceBetween;
    private int couponCount;
    private int amountCount;

    public ARSMStoreListItemModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStorePicsrc() {
        return storePicsrc;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getStoreId() {
        return storeId;
    }

    public int getDistanceBetween() {
        return distanceBetween;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getAmountCount() {
        return amountCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first to match the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storePicsrc);
        // distanceBetween, couponCount and amountCount go as ints; the reader takes them with
        // three readInt calls in this same order.
        dest.writeInt(this.distanceBetween);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.amountCount);
    }

    /**
     * Reads storeId as a long, then two strings, then three ints, mirroring writeToParcel.
     */
    protected ARSMStoreListItemModel(Parcel in) {
        super(in);
        this.storeId = in.readLong();
        this.storeName = in.readString();
        this.storePicsrc = in.readString();
        this.distanceBetween = in.readInt();
        this.couponCount = in.readInt();
        this.amountCount = in.readInt();
    }

    /**
     * ARSMStoreListData passes this CREATOR to createTypedArray, so it must stay public and
     * static.
     */
    public static final Parcelable.Creator<ARSMStoreListItemModel> CREATOR = new Creator<ARSMStoreListItemModel>() {
        @Override
        public ARSMStoreListItemModel createFromParcel(Parcel in) {
            return new ARSMStoreListItemModel(in);
        }

        @Override
        public ARSMStoreListItemModel[] newArray(int size) {
            return new ARSMStoreListItemModel[size];
        }
    };

}
