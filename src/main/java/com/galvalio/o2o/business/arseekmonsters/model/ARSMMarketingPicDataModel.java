/*
 * Wraps the marketing picture call result, holding one ARSMMarketingPicModel as data. The base
 * fields are written first and the nested model after, and the Parcel constructor reads them in
 * the same order. describeContents hands off to the base class instead of returning a fixed value.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * 营销图片接口
 */
public class ARSMMarketingPicDataModel extends ARSMBaseModel {

    public ARSMMarketingPicModel getData() {
        return data;
    }

    /**
     * No setter is declared; within this class only the Parcel constructor assigns it.
     */
    private ARSMMarketingPicModel data;

    public ARSMMarketingPicDataModel() {
        super();
    }

    protected ARSMMarketingPicDataModel(Parcel in) {
        super(in);
        // The model's class loader lets readParcelable resolve its CREATOR; a null written by
        // writeToParcel comes back as null.
        this.data = in.readParcelable(ARSMMarketingPicModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Creator<ARSMMarketingPicDataModel> CREATOR = new Creator<ARSMMarketingPicDataModel>() {
        @Override
        public ARSMMarketingPicDataModel createFromParcel(Parcel source) {
            return new ARSMMarketingPicDataModel(source);
        }

        @Override
        public ARSMMarketingPicDataModel[] newArray(int size) {
            return new ARSMMarketingPicDataModel[size];
        }
    };
}
