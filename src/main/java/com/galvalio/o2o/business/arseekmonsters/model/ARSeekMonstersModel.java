/*
 * Wraps a single ARSeekMonstersDataModel payload on top of the BaseErrorModel response base so it
 * can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * move only the data field, in one slot, and CREATOR is the static hook the platform calls to
 * rebuild the object.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.base.http.model.BaseErrorModel;

public class ARSeekMonstersModel extends BaseErrorModel implements Parcelable {

    /**
     * Assigned only by the Parcel constructor within this class, so it stays null on a
     * default-constructed instance.
     */
    private ARSeekMonstersDataModel data;

    public ARSeekMonstersDataModel getData() {
        return data;
    }


    public static final Parcelable.Creator<ARSeekMonstersModel> CREATOR = new Parcelable.Creator<ARSeekMonstersModel>() {

        @Override
        public ARSeekMonstersModel createFromParcel(Parcel source) {
            return new ARSeekMonstersModel(source);
        }

        @Override
        public ARSeekMonstersModel[] newArray(int size) {
            return new ARSeekMonstersModel[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ARSeekMonstersModel() {
    }

    protected ARSeekMonstersModel(Parcel in) {
        this.data = in.readParcelable(ARSeekMonstersDataModel.class.getClassLoader());
    }
}
