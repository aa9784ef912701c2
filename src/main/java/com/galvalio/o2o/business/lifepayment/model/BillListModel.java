/*
 * Adds one BillListData payload to the base status and message fields. The base part is written
 * and read first via super. The payload follows with writeParcelable, which stores its class name
 * so the reader can rebuild it with BillListData's class loader.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;

public class BillListModel extends LifePaymentBaseModel {

    private BillListData data;

    public BillListModel() {
    }

    public BillListModel(Parcel in) {
        super(in);
        // Gives null when the writer stored a null payload.
        data = in.readParcelable(BillListData.class.getClassLoader());
    }


    public BillListData getData() {
        return data;
    }


    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data,flags);
    }

    public static final Creator<BillListModel> CREATOR = new Creator<BillListModel>() {
        @Override
        public BillListModel createFromParcel(Parcel parcel) {
            return new BillListModel(parcel);
        }

        @Override
        public BillListModel[] newArray(int size) {
            return new BillListModel[size];
        }
    };

}
