/*
 * Wraps one global configuration model as its data payload and carries it through Android parcels.
 * writeToParcel writes the base fields and then the nested model, and the Parcel constructor reads
 * them back in that order.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AR全局活动配置Data
 */
public class ARSMGlobalConfigData extends ARSMBaseModel {
   private ARSMGlobalConfigModel data;

    public ARSMGlobalConfigData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the nested class name. A null data is stored as a null
        // marker, so readParcelable in the constructor returns null for it.
        dest.writeParcelable(this.data, flags);
    }

    public ARSMGlobalConfigModel getData() {
        return data;
    }

    public void setData(ARSMGlobalConfigModel data) {
        this.data = data;
    }

    protected ARSMGlobalConfigData(Parcel in) {
        super(in);
        this.data = in.readParcelable(ARSMGlobalConfigModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARSMGlobalConfigData> CREATOR = new Parcelable.Creator<ARSMGlobalConfigData>() {
        @Override
        public ARSMGlobalConfigData createFromParcel(Parcel source) {
            return new ARSMGlobalConfigData(source);
        }

        @Override
        public ARSMGlobalConfigData[] newArray(int size) {
            return new ARSMGlobalConfigData[size];
        }
    };
}
