/*
 * Response model that adds a list of CarParkModel entries to ParkBaseModel's status and message
 * fields and parcels both parts in sequence.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityParksModel extends ParkBaseModel {

    public static int STATUS_NOT_SUPPORT_PARK = 2025;

    public CityParksModel() {
        super();
    }

    public List<CarParkModel> getData() {
        return data;
    }

    /**
     * 车场数据
     */
    private List<CarParkModel> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that the Parcel constructor can read them through super(in)
        // before the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected CityParksModel(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null rather than empty, so callers
        // of getData must check for null.
        this.data = in.createTypedArrayList(CarParkModel.CREATOR);
    }

    public static final Parcelable.Creator<CityParksModel> CREATOR = new Parcelable.Creator<CityParksModel>() {
        @Override
        public CityParksModel createFromParcel(Parcel source) {
            return new CityParksModel(source);
        }

        @Override
        public CityParksModel[] newArray(int size) {
            return new CityParksModel[size];
        }
    };
}
