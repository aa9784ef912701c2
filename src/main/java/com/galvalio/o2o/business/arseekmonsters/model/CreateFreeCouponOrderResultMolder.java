/*
 * Result type with no fields of its own: everything it carries comes from ARSMBaseModel. Its
 * Parcel form is exactly the base class's, written by super.writeToParcel and read by super(in).
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领取优惠券order 创建接口实体类
 * 
 *
 */
public class CreateFreeCouponOrderResultMolder extends ARSMBaseModel {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreateFreeCouponOrderResultMolder() {
    }

    protected CreateFreeCouponOrderResultMolder(Parcel in) {
        super(in);
    }

    /**
     * CREATOR is still needed here, because the platform looks up this static field on the
     * concrete class when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<CreateFreeCouponOrderResultMolder> CREATOR = new Parcelable.Creator<CreateFreeCouponOrderResultMolder>() {
        @Override
        public CreateFreeCouponOrderResultMolder[] newArray(int size) {
            return new CreateFreeCouponOrderResultMolder[size];
        }

        @Override
        public CreateFreeCouponOrderResultMolder createFromParcel(Parcel source) {
            return new CreateFreeCouponOrderResultMolder(source);
        }
    };
}
