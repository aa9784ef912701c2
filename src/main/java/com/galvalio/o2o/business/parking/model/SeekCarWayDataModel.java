/*
 * Carries one CarParkModel on top of ParkBaseModel's fields with the same Parcel layout as
 * CarParkDataModel, so the constructor behind CREATOR must read in the exact order writeToParcel
 * writes.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data model for seek-car-way API
 */
public class SeekCarWayDataModel extends ParkBaseModel {
    protected SeekCarWayDataModel(Parcel in) {
        super(in);
        data = in.readParcelable(CarParkModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SeekCarWayDataModel> CREATOR = new Parcelable.Creator<SeekCarWayDataModel>() {
        @Override
        public SeekCarWayDataModel createFromParcel(Parcel in) {
            return new SeekCarWayDataModel(in);
        }

        @Override
        public SeekCarWayDataModel[] newArray(int size) {
            return new SeekCarWayDataModel[size];
        }
    };

    public CarParkModel getData() {
        return data;
    }

    private CarParkModel data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields to match the read in the constructor; changing either
        // side alone would misread the parcel.
        dest.writeParcelable(data, flags);
    }

    public SeekCarWayDataModel() {

    }
}
