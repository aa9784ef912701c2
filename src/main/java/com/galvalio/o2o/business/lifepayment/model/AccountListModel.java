/*
 * Wraps an AccountListData payload under the shared status and message fields of
 * LifePaymentBaseModel. Parceling writes the base fields first through super and then the payload.
 * The Parcel constructor reads in the same order, so super(in) must stay first.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;

public class AccountListModel extends LifePaymentBaseModel {

    private AccountListData data;

    public AccountListModel() {
    }

    public AccountListModel(Parcel in) {
        super(in);
        // Gives null when writeToParcel stored a null data field.
        data = in.readParcelable(AccountListData.class.getClassLoader());
    }

    public AccountListData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeParcelable(data,flags);
    }

    public static final Creator<AccountListModel> CREATOR = new Creator<AccountListModel>() {
        @Override
        public AccountListModel createFromParcel(Parcel parcel) {
            return new AccountListModel(parcel);
        }

        @Override
        public AccountListModel[] newArray(int size) {
            return new AccountListModel[size];
        }
    };
}
