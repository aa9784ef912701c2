/*
 * Holds a list of bills for one bill account, together with the account's own fields: balance,
 * key, type, institution, city ids and customer name. The bill array is written first with
 * writeTypedArray and read back with createTypedArray through BillListItemModel.CREATOR. The
 * scalar fields follow in a fixed order shared by both methods. Typed arrays store no per-element
 * class name, so every element must be a BillListItemModel.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class BillListData  implements Parcelable,DataModel {

    private String puid;
    private String balance;
    /**
     * A null array is written as length -1, and createTypedArray turns that back into null, so
     * callers of getBillList must handle null.
     */
    private BillListItemModel[] billList;
    private String billKey;
    private int billType;
    private String institutionCode;
    private String institutionName;
    private String ownCityId;
    private String thirdCityId;
    private String customerName;

    public String getBalance() {
        return balance;
    }

    public String getBillKey() {
        return billKey;
    }

    public BillListItemModel[] getBillList() {
        return billList;
    }

    public int getBillType() {
        return billType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getOwnCityId() {
        return ownCityId;
    }

    public String getPuid() {
        return puid;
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
        // Must come first, because the constructor calls createTypedArray before reading any
        // string.
        dest.writeTypedArray(billList,flags);
        dest.writeString(puid);
        dest.writeString(balance);
        dest.writeString(billKey);
        dest.writeInt(billType);
        dest.writeString(institutionCode);
        dest.writeString(institutionName);
        dest.writeString(ownCityId);
        dest.writeString(thirdCityId);
        dest.writeString(customerName);
    }

    public BillListData() {
    }

    /**
     * Protected, so code outside the package and subclasses gets instances from a parcel only
     * through CREATOR.
     */
    protected BillListData(Parcel in) {
        billList = in.createTypedArray(BillListItemModel.CREATOR);
        puid = in.readString();
        balance = in.readString();
        billKey = in.readString();
        billType = in.readInt();
        institutionCode = in.readString();
        institutionName = in.readString();
        ownCityId = in.readString();
        thirdCityId = in.readString();
        customerName = in.readString();
    }

    public static final Creator<BillListData> CREATOR = new Creator<BillListData>() {
        @Override
        public BillListData createFromParcel(Parcel parcel) {
            return new BillListData(parcel);
        }

        @Override
        public BillListData[] newArray(int size) {
            return new BillListData[size];
        }
    };
}
