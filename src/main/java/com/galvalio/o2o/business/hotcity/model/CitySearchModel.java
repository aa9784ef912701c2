/*
 * Wraps a CityData payload with the inherited status, message and msg fields so the whole response
 * can be parceled. CREATOR calls the Parcel constructor, which reads data, status, message and msg
 * in the same sequence writeToParcel writes them.
 */
package com.galvalio.o2o.business.hotcity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.base.http.model.BaseParcelModel;

public class CitySearchModel extends BaseParcelModel {
    private CityData data;

    public CityData getData() {
        return data;
    }

    public CitySearchModel() {
    }

    protected CitySearchModel(Parcel in) {
        // CityData's class loader lets readParcelable resolve the class name that writeParcelable
        // stored ahead of the fields; a null data comes back as null.
        data = in.readParcelable(CityData.class.getClassLoader());
        status = in.readInt();
        message = in.readString();
        msg = in.readString();
    }

    public static final Parcelable.Creator<CitySearchModel> CREATOR = new Parcelable.Creator<CitySearchModel>() {
        @Override
        public CitySearchModel createFromParcel(Parcel in) {
            return new CitySearchModel(in);
        }

        @Override
        public CitySearchModel[] newArray(int size) {
            return new CitySearchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
        parcel.writeInt(status);
        parcel.writeString(message);
        parcel.writeString(msg);
    }
}
