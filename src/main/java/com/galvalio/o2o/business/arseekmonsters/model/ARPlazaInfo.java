/*
 * Plaza details held in public fields, passed between components as a Parcelable.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

public class ARPlazaInfo implements Parcelable,BaseModel {


    public ARPlazaInfo(){
    }

    /**
     * A public no-arg constructor exists, and these fields are public, so callers may set them
     * directly.
     */
    public int playMethod;
    public int arIntegratorId;
    public String plazaId;
    public String plazaName;
    public String poiAngleNorth;//正北方向角度

    public String getPlazaId() {
        return plazaId;
    }

    public String getPoiAngleNorth() {
        return poiAngleNorth;
    }

    public String getPlazaName() {
        return plazaName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.plazaId);
        dest.writeInt(this.playMethod);
        dest.writeString(this.poiAngleNorth);
        dest.writeString(this.plazaName);
    }

    /**
     * Mirrors writeToParcel's order; reading plazaName before poiAngleNorth would swap the two
     * strings.
     */
    protected ARPlazaInfo(Parcel in) {
        this.plazaId = in.readString();
        this.playMethod = in.readInt();
        this.poiAngleNorth=in.readString();
        this.plazaName=in.readString();
    }

    /**
     * Android looks up this static CREATOR by name; ARPlazaInfoModel relies on it through
     * readParcelable.
     */
    public static final Parcelable.Creator<ARPlazaInfo> CREATOR = new Parcelable.Creator<ARPlazaInfo>() {
        @Override
        public ARPlazaInfo createFromParcel(Parcel source) {
            return new ARPlazaInfo(source);
        }

        @Override
        public ARPlazaInfo[] newArray(int size) {
            return new ARPlazaInfo[size];
        }
    };
}
