/*
 * Carries a city id and name through an Android Parcel. The Parcel constructor used by CREATOR
 * reads the two strings in the order writeToParcel writes them, so reordering only one side would
 * swap id and name.
 */
package com.galvalio.o2o.business.hotcity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseParcelModel;

public class CityItem extends BaseParcelModel implements BaseModel {
    public String id;
    public String name;

    public CityItem() {
    }

    protected CityItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        @Override
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in);
        }

        @Override
        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
    }
}
