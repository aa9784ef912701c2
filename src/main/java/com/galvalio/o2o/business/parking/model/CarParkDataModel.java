/*
 * Carries one CarParkModel on top of the fields ParkBaseModel holds and moves both through an
 * Android Parcel, with CREATOR rebuilding instances through the Parcel constructor.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data model for car parking info
 */
public class CarParkDataModel extends ParkBaseModel {
    protected CarParkDataModel(Parcel in) {
        super(in);
        // Must come after super(in), because writeToParcel puts the parent's fields first; a null
        // payload written there reads back as null.
        data = in.readParcelable(CarParkModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarParkDataModel> CREATOR = new Parcelable.Creator<CarParkDataModel>() {
        @Override
        public CarParkDataModel createFromParcel(Parcel in) {
            return new CarParkDataModel(in);
        }

        @Override
        public CarParkDataModel[] newArray(int size) {
            return new CarParkDataModel[size];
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
        dest.writeParcelable(data, flags);
    }

    public CarParkDataModel() {

    }
}
