/*
 * Response on ARSMBaseModel holding every MonsterModel as an array. Unlike the typed arrays in
 * CollectPetsData and CoordinateModelData, it is parceled with writeParcelableArray, which stores
 * each element's class name, so the reader gets a Parcelable[] back.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 获取全部宠物信息接口 实体类
 */
public class MonsterDataModel extends ARSMBaseModel {

    private MonsterModel[] data;

    public MonsterModel[] getData() {
        return data;
    }

    public MonsterDataModel() {
    }

    protected MonsterDataModel(Parcel in) {
        super(in);
        // readParcelableArray returns a Parcelable[], so copy into the typed array
        Parcelable[] parcelables = in.readParcelableArray(MonsterModel.class.getClassLoader());
        if (parcelables != null) {
            // Arrays.copyOf with MonsterModel[].class makes a new typed array of the same length;
            // an element of any other class would throw ArrayStoreException, and if the array read
            // was null, data stays null.
            this.data = Arrays.copyOf(parcelables, parcelables.length, MonsterModel[].class);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelableArray(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MonsterDataModel> CREATOR = new Parcelable.Creator<MonsterDataModel>() {
        @Override
        public MonsterDataModel[] newArray(int size) {
            return new MonsterDataModel[size];
        }

        @Override
        public MonsterDataModel createFromParcel(Parcel source) {
            return new MonsterDataModel(source);
        }
    };
}
