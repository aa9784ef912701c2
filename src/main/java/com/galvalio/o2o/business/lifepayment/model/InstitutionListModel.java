/*
 * Holds an array of institution entries as its data, stored after the base status and message
 * fields. The array goes through writeTypedArray and createTypedArray with
 * InstitutionListItemModel.CREATOR. No class names are written, so the reader must use that
 * creator.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;

/**
  * 机构列表Model
 */

public class InstitutionListModel extends LifePaymentBaseModel {

    /**
     * Null when a null array was written, because writeTypedArray stores it as length -1.
     */
    private InstitutionListItemModel[] data;

    public InstitutionListItemModel[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(data,flags);
    }

    public InstitutionListModel() {
    }

    protected InstitutionListModel(Parcel in) {
        super(in);
        // Must follow super(in), because the base fields come before the array in the parcel.
        data = in.createTypedArray(InstitutionListItemModel.CREATOR);
    }

    public static final Creator<InstitutionListModel> CREATOR = new Creator<InstitutionListModel>() {
        @Override
        public InstitutionListModel createFromParcel(Parcel parcel) {
            return new InstitutionListModel(parcel);
        }

        @Override
        public InstitutionListModel[] newArray(int size) {
            return new InstitutionListModel[size];
        }
    };
}
