/*
 * Holds an array of store list items plus a separate totalcount, exposed only through getters and
 * carried through a Parcel. Unlike its sibling models it writes and reads no base-class state,
 * only the array and then the count.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * store list data
 * 
 */
public class ARSMStoreListData extends ARSMBaseModel {

    private ARSMStoreListItemModel[] list;
    private int totalcount;

    public ARSMStoreListItemModel[] getList() {
        return list;
    }

    /**
     * Read separately from the array, so nothing here ties it to list.length.
     */
    public int getTotalcount() {
        return totalcount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray stores no class names, so the reader must supply
        // ARSMStoreListItemModel.CREATOR; a null array is written as -1 and comes back as null.
        dest.writeTypedArray(this.list, flags);
        dest.writeInt(this.totalcount);
    }

    public ARSMStoreListData() {
    }

    protected ARSMStoreListData(Parcel in) {
        this.list = in.createTypedArray(ARSMStoreListItemModel.CREATOR);
        this.totalcount = in.readInt();
    }

    public static final Parcelable.Creator<ARSMStoreListData> CREATOR = new Creator<ARSMStoreListData>() {

        @Override
        public ARSMStoreListData createFromParcel(Parcel in) {
            return new ARSMStoreListData(in);
        }

        @Override
        public ARSMStoreListData[] newArray(int size) {
            return new ARSMStoreListData[size];
        }
    };

}
