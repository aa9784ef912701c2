/*
 * Carries a tab's name and id between Android components as a Parcelable. writeToParcel writes
 * name and then id, and the Parcel constructor reads them back in that same order. The write order
 * and the read order must change together.
 */
package com.galvalio.o2o.business.home.model.findfood;

import android.os.Parcel;
import android.os.Parcelable;

public class FindFoodTabModel implements Parcelable {

    public String name;
    public String id;

    public FindFoodTabModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    protected FindFoodTabModel(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<FindFoodTabModel> CREATOR = new Parcelable.Creator<FindFoodTabModel>() {
        @Override
        public FindFoodTabModel createFromParcel(Parcel source) {
            // Rebuilds the object through the protected Parcel constructor. newArray only
            // allocates an empty array of the requested size.
            return new FindFoodTabModel(source);
        }

        @Override
        public FindFoodTabModel[] newArray(int size) {
            return new FindFoodTabModel[size];
        }
    };
}
