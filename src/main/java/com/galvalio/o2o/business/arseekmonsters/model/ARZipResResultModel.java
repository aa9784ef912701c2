package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of the resource version list: one entry per downloadable resource package (zip).
 */
public class ARZipResResultModel extends ARSMBaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private ArrayList<BaseVersionModel> baseVersion;

        public ArrayList<BaseVersionModel> getBaseVersion() {
            return baseVersion;
        }
    }

    /**
     * A resource package: its id, version, download address and type (0 and 2 are packages the
     * client keeps up to date).
     */
    public static class BaseVersionModel implements Serializable {

        private String versionId;
        private String version;
        private int versionType;
        private String resourceUrl;

        public String getVersionId() {
            return versionId;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionType() {
            return versionType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.data);
    }

    public ARZipResResultModel() {
    }

    protected ARZipResResultModel(Parcel in) {
        super(in);
        this.data = (Data) in.readSerializable();
    }

    public static final Parcelable.Creator<ARZipResResultModel> CREATOR = new Parcelable.Creator<ARZipResResultModel>() {
        @Override
        public ARZipResResultModel[] newArray(int size) {
            return new ARZipResResultModel[size];
        }

        @Override
        public ARZipResResultModel createFromParcel(Parcel source) {
            return new ARZipResResultModel(source);
        }
    };
}
