/*
 * Response envelope pairing the base status and message with an ARBuildIdInfoModel payload. It is
 * parcelled base-first: writeToParcel calls super before the payload, and the Parcel constructor
 * reads back through super(in) in the same order.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ARBuildIdModel extends ARSMBaseModel {

    private ARBuildIdInfoModel data;

    public ARBuildIdInfoModel getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the payload's class name so readParcelable can find its CREATOR;
        // a null payload reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ARBuildIdModel() {
    }

    protected ARBuildIdModel(Parcel in) {
        super(in);
        this.data = in.readParcelable(ARBuildIdInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARBuildIdModel> CREATOR = new Parcelable.Creator<ARBuildIdModel>() {
        @Override
        public ARBuildIdModel createFromParcel(Parcel source) {
            return new ARBuildIdModel(source);
        }

        @Override
        public ARBuildIdModel[] newArray(int size) {
            return new ARBuildIdModel[size];
        }
    };
}
