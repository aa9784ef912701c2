/*
 * Holds an array of prize models behind the shared base-model state, carries both through a
 * Parcel, and picks out the first prize whose type is "dual_egg". The Parcel constructor reads
 * base state first, then the array written by writeParcelableArray; if that array was null, data
 * stays null.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * AR prize data model
 * 
 */
public class ARSMPrizeDataModel extends ARSMBaseModel {

    private ARSMPrizeModel[] data;

    public ARSMPrizeModel[] getData() {
        return data;
    }

    public ARSMPrizeDataModel() {
    }

    protected ARSMPrizeDataModel(Parcel in) {
        super(in);
        // Each element was written with its class name, so the class loader of ARSMPrizeModel is
        // passed to resolve it.
        Parcelable[] parcelables = in.readParcelableArray(ARSMPrizeModel.class.getClassLoader());
        if (parcelables != null) {
            // the parcel returns a plain Parcelable[], so copy it into a typed array
            data = Arrays.copyOf(parcelables, parcelables.length, ARSMPrizeModel[].class);
        }
    }

    public static final Parcelable.Creator<ARSMPrizeDataModel> CREATOR =
        new Parcelable.Creator<ARSMPrizeDataModel>() {

            @Override
            public ARSMPrizeDataModel createFromParcel(Parcel in) {
                return new ARSMPrizeDataModel(in);
            }

            @Override
            public ARSMPrizeDataModel[] newArray(int size) {
                return new ARSMPrizeDataModel[size];
            }
        };

    /**
     * Scans in array order and returns the first non-null item whose type equals "dual_egg",
     * skipping null items. It returns null for a missing or empty array or when nothing matches.
     * For types {"coupon", null, "dual_egg", "dual_egg"} the third element is returned.
     */
    public ARSMPrizeModel getSuperEggModel() {
        if (data == null || data.length <= 0) {
            return null;
        }
        for (ARSMPrizeModel item : data) {
            if (item == null) {
                continue;
            }
            if ("dual_egg".equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelableArray(data, flags);
    }

    /**
     * Reports whatever the base class reports rather than a fixed 0.
     */
    @Override
    public int describeContents() {
        return super.describeContents();
    }

}
