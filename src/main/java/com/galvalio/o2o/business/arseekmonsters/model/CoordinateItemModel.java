/*
 * One entry of a coordinate response, pairing a CoordinateParamsModel with a
 * CoordinatePlazaInfoModel. It extends ARSMBaseModel, and writeToParcel and the Parcel constructor
 * move just these two nested objects, params before plazaInfo.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordinateItemModel extends ARSMBaseModel {

    private CoordinateParamsModel params;

    private CoordinatePlazaInfoModel plazaInfo;

    public CoordinateParamsModel getParams() {
        return params;
    }

    public CoordinatePlazaInfoModel getPlazaInfo() {
        return plazaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents so that readParcelable can
        // find the matching CREATOR; a null field round-trips as null.
        dest.writeParcelable(this.params, flags);
        dest.writeParcelable(this.plazaInfo, flags);
    }

    public CoordinateItemModel() {
    }

    protected CoordinateItemModel(Parcel in) {
        this.params = in.readParcelable(CoordinateParamsModel.class.getClassLoader());
        this.plazaInfo = in.readParcelable(CoordinatePlazaInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoordinateItemModel> CREATOR = new Parcelable.Creator<CoordinateItemModel>() {
        @Override
        public CoordinateItemModel[] newArray(int size) {
            return new CoordinateItemModel[size];
        }

        @Override
        public CoordinateItemModel createFromParcel(Parcel source) {
            return new CoordinateItemModel(source);
        }
    };
}
