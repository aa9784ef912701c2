package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Affine transform from map coordinates to local coordinates: x' = a*x + b*y + c, y' = d*x + e*y + f. The six coefficients come
 * as strings.
 */
public class CoordinateM2LModel implements Parcelable {

    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getF() {
        return f;
    }

    public CoordinateM2LModel() {
    }

    protected CoordinateM2LModel(Parcel in) {
        this.a = in.readString();
        this.b = in.readString();
        this.c = in.readString();
        this.d = in.readString();
        this.e = in.readString();
        this.f = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.a);
        dest.writeString(this.b);
        dest.writeString(this.c);
        dest.writeString(this.d);
        dest.writeString(this.e);
        dest.writeString(this.f);
    }

    public static final Parcelable.Creator<CoordinateM2LModel> CREATOR = new Parcelable.Creator<CoordinateM2LModel>() {
        @Override
        public CoordinateM2LModel createFromParcel(Parcel source) {
            return new CoordinateM2LModel(source);
        }

        @Override
        public CoordinateM2LModel[] newArray(int size) {
            return new CoordinateM2LModel[size];
        }
    };
}
