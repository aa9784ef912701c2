/*
 * Wraps the result of the image lookup call, holding one ARSMImageRetrieveModel as data. The model
 * is written after the base fields and read back in that order, using the model's class loader to
 * find its CREATOR. No setter is declared, so within this class only the Parcel constructor
 * assigns data.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

/**
 * 图片logo接口调用
 */
public class ARSMImageRetrieveData extends ARSMBaseModel {
    private ARSMImageRetrieveModel data;


    public ARSMImageRetrieveModel getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ARSMImageRetrieveData() {
        super();
    }

    protected ARSMImageRetrieveData(Parcel in) {
        super(in);
        this.data = in.readParcelable(ARSMImageRetrieveModel.class.getClassLoader());
    }

    public static final Creator<ARSMImageRetrieveData> CREATOR = new Creator<ARSMImageRetrieveData>() {
        @Override
        public ARSMImageRetrieveData createFromParcel(Parcel source) {
            return new ARSMImageRetrieveData(source);
        }

        @Override
        public ARSMImageRetrieveData[] newArray(int size) {
            return new ARSMImageRetrieveData[size];
        }
    };
}
