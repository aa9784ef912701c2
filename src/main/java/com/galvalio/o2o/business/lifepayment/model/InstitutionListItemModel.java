/*
 * Describes one institution for a bill type: name, code, type, own city id and a tip string.
 * Getters and setters cover all five fields, so instances can be filled from a parcel or by hand.
 * writeToParcel and the Parcel constructor share the order name, code, billType, ownCityId, tip,
 * with billType as the only int. Changing one side alone corrupts every later field, and every
 * element after it in InstitutionListModel's typed array.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

public class InstitutionListItemModel implements Parcelable,DataModel {

    private String name;
    private String code;
    private int billType;
    private String ownCityId;
    private String tip;

    public InstitutionListItemModel() {
    }

    /**
     * Mirrors writeToParcel exactly. InstitutionListModel's createTypedArray reaches this
     * constructor through CREATOR for each non-null element.
     */
    public InstitutionListItemModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        billType = in.readInt();
        ownCityId = in.readString();
        tip = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getBillType() {
        return billType;
    }

    public String getOwnCityId() {
        return ownCityId;
    }

    public String getTip() {
        return tip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setOwnCityId(String ownCityId) {
        this.ownCityId = ownCityId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeInt(billType);
        dest.writeString(ownCityId);
        dest.writeString(tip);
    }

    public static final Creator<InstitutionListItemModel> CREATOR = new Creator<InstitutionListItemModel>() {
        @Override
        public InstitutionListItemModel createFromParcel(Parcel parcel) {
            return new InstitutionListItemModel(parcel);
        }

        @Override
        public InstitutionListItemModel[] newArray(int size) {
            return new InstitutionListItemModel[size];
        }
    };
}
