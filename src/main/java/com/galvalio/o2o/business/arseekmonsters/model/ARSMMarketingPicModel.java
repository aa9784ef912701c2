/*
 * Holds a single picture string for marketing images. It implements Parcelable and BaseModel
 * directly rather than extending ARSMBaseModel, so its parcel form is that one string alone.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 营销图片数据model
 */
public class ARSMMarketingPicModel implements Parcelable, BaseModel {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public ARSMMarketingPicModel(){

    }

    /**
     * Reads back the one string that writeToParcel wrote; CREATOR calls this constructor.
     */
    public ARSMMarketingPicModel(Parcel in) {
        this.picture = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picture);
    }

    public static final Creator<ARSMMarketingPicModel> CREATOR = new Creator<ARSMMarketingPicModel>() {
        @Override
        public ARSMMarketingPicModel createFromParcel(Parcel source) {
            return new ARSMMarketingPicModel(source);
        }

        @Override
        public ARSMMarketingPicModel[] newArray(int size) {
            return new ARSMMarketingPicModel[size];
        }
    };
}
