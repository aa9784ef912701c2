/*
 * Holds a count and a list of city items and moves them through an Android Parcel. CREATOR
 * rebuilds each instance with the protected Parcel constructor, which must read the fields in the
 * same order writeToParcel writes them.
 */
package com.galvalio.o2o.business.hotcity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.base.http.model.BaseParcelModel;

import java.util.List;

public class CityData extends BaseParcelModel {
    public int count;
    public List<CityItem> list;

    public CityData() {
    }

    protected CityData(Parcel in) {
        count = in.readInt();
        // The list is read after count because writeToParcel writes count first; a null list
        // written by writeTypedList comes back as null.
        list = in.createTypedArrayList(CityItem.CREATOR);
    }

    public static final Parcelable.Creator<CityData> CREATOR = new Parcelable.Creator<CityData>() {
        @Override
        public CityData createFromParcel(Parcel in) {
            return new CityData(in);
        }

        @Override
        public CityData[] newArray(int size) {
            return new CityData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(count);
        parcel.writeTypedList(list);
    }
}
