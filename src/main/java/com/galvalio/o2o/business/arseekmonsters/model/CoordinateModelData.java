/*
 * Coordinate response that extends ARSMBaseModel and adds a macid string and an array of
 * CoordinateItemModel entries. Its Parcel form is the base class values, then the array, then
 * macid.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CoordinateModelData extends ARSMBaseModel {

    private String macid;

    private CoordinateItemModel[] data;

    public String getMacid() {
        return macid;
    }

    public CoordinateItemModel[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(this.data, flags);
        dest.writeString(this.macid);
    }

    public CoordinateModelData() {
    }

    protected CoordinateModelData(Parcel in) {
        super(in);
        // Mirrors writeToParcel step for step. super(in) consumes the base values,
        // createTypedArray rebuilds each entry through CoordinateItemModel.CREATOR, and then macid
        // is read; a null array comes back null.
        this.data = in.createTypedArray(CoordinateItemModel.CREATOR);
        this.macid = in.readString();
    }

    public static final Parcelable.Creator<CoordinateModelData> CREATOR = new Parcelable.Creator<CoordinateModelData>() {
        @Override
        public CoordinateModelData[] newArray(int size) {
            return new CoordinateModelData[size];
        }

        @Override
        public CoordinateModelData createFromParcel(Parcel source) {
            return new CoordinateModelData(source);
        }
    };

}
