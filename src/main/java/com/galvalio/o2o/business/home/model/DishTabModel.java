/*
 * Tab entry of a name and an id that can travel between Android components as a Parcel;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.galvalio.o2o.business.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DishTabModel implements Parcelable {
    public String name;
    public String id;

    public DishTabModel(String name,String id) {
        this.name = name;
        this.id = id;
    }
    public static final Parcelable.Creator<DishTabModel> CREATOR = new Parcelable.Creator<DishTabModel>() {
        @Override
        public DishTabModel createFromParcel(Parcel source) {
            return new DishTabModel(source);
        }

        @Override
        public DishTabModel[] newArray(int size) {
            return new DishTabModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name before id; the Parcel constructor reads in this order, so reordering one
        // side swaps the two values.
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    protected DishTabModel(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }
}
