/*
 * Top-level collect-pets response that extends ARSMBaseModel and adds one CollectPetsData payload,
 * reachable through getData.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 集宠主接口 主实体模型
 */
public class CollectPetsModel extends ARSMBaseModel {

    private CollectPetsData data;

    public CollectPetsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's values go first so that the Parcel constructor, which calls super(in)
        // before reading data, finds them at the same position; swapping either side misreads
        // every later value.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected CollectPetsModel(Parcel in) {
        super(in);
        this.data = in.readParcelable(CollectPetsData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CollectPetsModel> CREATOR = new Parcelable.Creator<CollectPetsModel>() {
        @Override
        public CollectPetsModel[] newArray(int size) {
            return new CollectPetsModel[size];
        }

        @Override
        public CollectPetsModel createFromParcel(Parcel source) {
            return new CollectPetsModel(source);
        }
    };

    public CollectPetsData getData() {
        return data;
    }

}
