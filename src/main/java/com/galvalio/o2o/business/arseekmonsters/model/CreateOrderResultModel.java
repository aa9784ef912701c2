/*
 * Order-creation result on ARSMBaseModel with four string fields, orderNo, realPay, payOrderNo and
 * couponNo, exposed through getters only; realPay is kept as a string, not a number.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResultModel extends ARSMBaseModel {

    private String orderNo;
    private String realPay;
    private String payOrderNo;
    private String couponNo;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getRealPay() {
        return realPay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base values go first, then the four strings in the order orderNo, realPay, payOrderNo,
        // couponNo. The constructor reads them back in the same order, and because all four are
        // strings, a mismatch would not fail but would quietly put one value into another field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderNo);
        dest.writeString(this.realPay);
        dest.writeString(this.payOrderNo);
        dest.writeString(this.couponNo);
    }

    public CreateOrderResultModel() {
    }

    protected CreateOrderResultModel(Parcel in) {
        super(in);
        this.orderNo = in.readString();
        this.realPay = in.readString();
        this.payOrderNo = in.readString();
        this.couponNo = in.readString();
    }

    public static final Parcelable.Creator<CreateOrderResultModel> CREATOR = new Parcelable.Creator<CreateOrderResultModel>() {
        @Override
        public CreateOrderResultModel[] newArray(int size) {
            return new CreateOrderResultModel[size];
        }

        @Override
        public CreateOrderResultModel createFromParcel(Parcel source) {
            return new CreateOrderResultModel(source);
        }
    };
}
