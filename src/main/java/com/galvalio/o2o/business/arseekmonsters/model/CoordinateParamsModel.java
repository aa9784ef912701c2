/*
 * Groups two nested Parcelables, a CoordinateL2MModel named l2m and a CoordinateM2LModel named
 * m2l, under one type that extends ARSMBaseModel. writeToParcel and the Parcel constructor move
 * only these two objects, l2m first.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordinateParamsModel extends ARSMBaseModel {

    private CoordinateL2MModel l2m;

    private CoordinateM2LModel m2l;

    public CoordinateL2MModel getL2m() {
        return l2m;
    }

    public CoordinateM2LModel getM2l() {
        return m2l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.l2m, flags);
        dest.writeParcelable(this.m2l, flags);
    }

    public CoordinateParamsModel() {
    }

    protected CoordinateParamsModel(Parcel in) {
        // Each read passes the target class's loader so that readParcelable can resolve the class
        // name stored by writeParcelable; the reads must stay in the order l2m then m2l to match
        // the write.
        this.l2m = in.readParcelable(CoordinateL2MModel.class.getClassLoader());
        this.m2l = in.readParcelable(CoordinateM2LModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoordinateParamsModel> CREATOR = new Parcelable.Creator<CoordinateParamsModel>() {
        @Override
        public CoordinateParamsModel[] newArray(int size) {
            return new CoordinateParamsModel[size];
        }

        @Override
        public CoordinateParamsModel createFromParcel(Parcel source) {
            return new CoordinateParamsModel(source);
        }
    };
}
