/*
 * Holds one bill account entry and flattens it to a parcel: bill key, bill type, institution code
 * and name, and a city id. writeToParcel and the Parcel constructor share the order
 * institutionName, institutionCode, ownCityId, billKey, billType, which differs from the field
 * declaration order. A new field must be added at the same position on both sides. No setters are
 * declared, so fields are filled only by the Parcel constructor or left at their defaults by the
 * no-arg one.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class AccountListItemModel implements Parcelable,DataModel {

    private String billKey;
    private int billType;
    private String institutionCode;
    private String institutionName;
    private String ownCityId;

    public AccountListItemModel() {
    }

    public AccountListItemModel(Parcel in) {
        institutionName = in.readString();
        institutionCode = in.readString();
        ownCityId = in.readString();
        billKey = in.readString();
        // billType is read last as an int. A type or order mismatch here shifts the parcel
        // position for the next element of AccountListData's array.
        billType = in.readInt();
    }



    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getOwnCityId() {
        return ownCityId;
    }

    public String getBillKey() {
        return billKey;
    }

    public int getBillType() {
        return billType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(institutionName);
        dest.writeString(institutionCode);
        dest.writeString(ownCityId);
        dest.writeString(billKey);
        dest.writeInt(billType);
    }

    /**
     * AccountListData's readParcelableArray finds this creator through the element's stored class
     * name.
     */
    public static final Creator<AccountListItemModel> CREATOR = new Creator<AccountListItemModel>() {
        @Override
        public AccountListItemModel createFromParcel(Parcel parcel) {
            return new AccountListItemModel(parcel);
        }

        @Override
        public AccountListItemModel[] newArray(int size) {
            return new AccountListItemModel[size];
        }
    };
}
