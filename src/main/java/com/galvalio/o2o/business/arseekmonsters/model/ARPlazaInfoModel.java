package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response envelope pairing the base status and message with an ARPlazaInfo payload. It is
 * parcelled base-first, then the payload via writeParcelable, and read back in that order.
 */
public class ARPlazaInfoModel extends ARSMBaseModel {

    private ARPlazaInfo data;

    public ARPlazaInfo getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ARPlazaInfoModel() {
    }

    /**
     * super(in) must run first because the base fields sit ahead of the payload in the Parcel.
     */
    protected ARPlazaInfoModel(Parcel in) {
        super(in);
        this.data = in.readParcelable(ARPlazaInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARPlazaInfoModel> CREATOR = new Parcelable.Creator<ARPlazaInfoModel>() {
        @Override
        public ARPlazaInfoModel createFromParcel(Parcel source) {
            return new ARPlazaInfoModel(source);
        }

        @Override
        public ARPlazaInfoModel[] newArray(int size) {
            return new ARPlazaInfoModel[size];
        }
    };
}
