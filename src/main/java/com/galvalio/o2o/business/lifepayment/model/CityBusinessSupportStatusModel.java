/*
 * Combines the shared status and message fields with a CityBusinessSupportStatusData payload for
 * transfer through a parcel. Base fields go first via super in both directions. The payload
 * follows with writeParcelable and readParcelable, so the read and write sides must change
 * together.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;

/**
  * 城市各种业务支持状态Model
 */

public class CityBusinessSupportStatusModel extends LifePaymentBaseModel {

    private CityBusinessSupportStatusData data;

    public CityBusinessSupportStatusModel() {
    }

    public CityBusinessSupportStatusModel(Parcel in) {
        super(in);
        // The payload's class loader lets the framework find its CREATOR. Null comes back when
        // null was written.
        data = in.readParcelable(CityBusinessSupportStatusData.class.getClassLoader());
    }

    public CityBusinessSupportStatusData getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data,flags);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Creator<CityBusinessSupportStatusModel> CREATOR = new Creator<CityBusinessSupportStatusModel>() {
        @Override
        public CityBusinessSupportStatusModel createFromParcel(Parcel parcel) {
            return new CityBusinessSupportStatusModel(parcel);
        }

        @Override
        public CityBusinessSupportStatusModel[] newArray(int size) {
            return new CityBusinessSupportStatusModel[size];
        }
    };
}
