/*
 * Pairs the base status and message fields with one BillDetailData payload for parceling. super
 * reads and writes the base fields first, and the payload follows in both directions, so the
 * constructor and writeToParcel must keep that order.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;

public class BillDetailModel extends LifePaymentBaseModel {

    private BillDetailData data;

    public BillDetailModel() {
    }

    public BillDetailModel(Parcel in) {
        super(in);
        // Gives null when writeToParcel stored a null data field.
        data = in.readParcelable(BillListData.class.getClassLoader());
    }


    public BillDetailData getData() {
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

    public static final Creator<BillDetailModel> CREATOR = new Creator<BillDetailModel>() {
        @Override
        public BillDetailModel createFromParcel(Parcel parcel) {
            return new BillDetailModel(parcel);
        }

        @Override
        public BillDetailModel[] newArray(int size) {
            return new BillDetailModel[size];
        }
    };
}
