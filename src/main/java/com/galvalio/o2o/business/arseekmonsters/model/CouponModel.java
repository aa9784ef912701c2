/*
 * Parcelable coupon that carries only a title string. Its Parcel constructor is public, so it can
 * be called directly as well as through CREATOR.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

/**
 * 优惠券模型
 * 
 *
 */
public class CouponModel implements Parcelable, BaseModel {
    private String title;

    public CouponModel() {

    }

    public CouponModel(Parcel in) {
        this.title = in.readString();
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single string is the only value the Parcel constructor reads back, so any new field
        // must be added to both methods at the same position.
        dest.writeString(title);
    }

    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }

        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }
    };

}
