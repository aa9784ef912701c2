/*
 * Records three string values for water, electricity and gas, plus a third-party city id and an
 * own city id, and parcels them. All five fields are written and read in the same order: water,
 * electricity, gas, thirdCityId, ownCityId. No parsing or validation is done; getters return
 * values as stored. A default-constructed instance holds nulls, which round-trip as nulls.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class CityBusinessSupportStatusData implements Parcelable,DataModel {

    private String water;
    private String electricity;
    private String gas;
    private String thirdCityId;
    private String ownCityId;


    public CityBusinessSupportStatusData() {
    }

    /**
     * thirdCityId is read before ownCityId, the reverse of the getter order. Keep this sequence
     * matched to writeToParcel.
     */
    public CityBusinessSupportStatusData(Parcel in) {
        water = in.readString();
        electricity = in.readString();
        gas = in.readString();
        thirdCityId = in.readString();
        ownCityId = in.readString();
    }

    public String getWater() {
        return water;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getGas() {
        return gas;
    }

    public String getOwnCityId() {
        return ownCityId;
    }

    public String getThirdCityId() {
        return thirdCityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(water);
        dest.writeString(electricity);
        dest.writeString(gas);
        dest.writeString(thirdCityId);
        dest.writeString(ownCityId);
    }

    public static final Creator<CityBusinessSupportStatusData> CREATOR = new Creator<CityBusinessSupportStatusData>() {
        @Override
        public CityBusinessSupportStatusData createFromParcel(Parcel parcel) {
            return new CityBusinessSupportStatusData(parcel);
        }

        @Override
        public CityBusinessSupportStatusData[] newArray(int size) {
            return new CityBusinessSupportStatusData[size];
        }
    };
}
