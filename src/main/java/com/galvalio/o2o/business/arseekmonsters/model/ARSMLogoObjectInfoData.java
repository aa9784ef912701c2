/*
 * Holds one logo object from the image lookup: its id, type, image address and target url.
 * writeToParcel and the Parcel constructor match each other field for field, and neither of them
 * touches base class fields, so the parcel form is just these four values.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片返回的有效的各项
 */
public class ARSMLogoObjectInfoData extends ARSMBaseModel {
    private long objectId;// ":123,//该广告的Object id
    private int type;// ":123,//区分广告的类型，如产品广告、优惠券广告等
    private String image;// ":123,//广告返回的图片地址
    private String url;// ":“http://”//广告页面的跳转地址

    public long getObjectId() {
        return objectId;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, int, string, string; the constructor must read the same types in the
        // same order.
        dest.writeLong(this.objectId);
        dest.writeInt(this.type);
        dest.writeString(this.image);
        dest.writeString(this.url);
    }

    public ARSMLogoObjectInfoData() {
    }

    protected ARSMLogoObjectInfoData(Parcel in) {
        this.objectId = in.readLong();
        this.type = in.readInt();
        this.image = in.readString();
        this.url = in.readString();
    }

    /**
     * Static CREATOR used by readParcelable when this object is nested in ARSMImageRetrieveModel.
     */
    public static final Parcelable.Creator<ARSMLogoObjectInfoData> CREATOR = new Parcelable.Creator<ARSMLogoObjectInfoData>() {
        @Override
        public ARSMLogoObjectInfoData createFromParcel(Parcel source) {
            return new ARSMLogoObjectInfoData(source);
        }

        @Override
        public ARSMLogoObjectInfoData[] newArray(int size) {
            return new ARSMLogoObjectInfoData[size];
        }
    };
}
