/*
 * Parcelable holder for one plazaId string, used as the plazaInfo part of CoordinateItemModel; its
 * Parcel form is just that string.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Beacon坐标plazaInfo mode
 * 
 */
public class CoordinatePlazaInfoModel extends ARSMBaseModel {

    private String plazaId;

    public String getPlazaId() {
        return plazaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null plazaId is written as a null string and readString returns null, so an unset id
        // comes through the round trip unchanged.
        dest.writeString(this.plazaId);
    }

    public CoordinatePlazaInfoModel() {
    }

    protected CoordinatePlazaInfoModel(Parcel in) {
        this.plazaId = in.readString();
    }

    public static final Parcelable.Creator<CoordinatePlazaInfoModel> CREATOR = new Parcelable.Creator<CoordinatePlazaInfoModel>() {
        @Override
        public CoordinatePlazaInfoModel[] newArray(int size) {
            return new CoordinatePlazaInfoModel[size];
        }

        @Override
        public CoordinatePlazaInfoModel createFromParcel(Parcel source) {
            return new CoordinatePlazaInfoModel(source);
        }
    };
}
