package com.mirero.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a payment, sent as the "payResult" extra of the "com.mirero.pay.RESPONSE" broadcast.
 * mPayStatus: 9999 paid, 10000 cancelled, 10002 failed.
 */
public class WandaPayResp implements Parcelable {

    public static final Creator<WandaPayResp> CREATOR = new Creator<WandaPayResp>() {
        @Override
        public WandaPayResp createFromParcel(Parcel source) {
            return new WandaPayResp(source);
        }

        @Override
        public WandaPayResp[] newArray(int size) {
            return new WandaPayResp[size];
        }
    };

    public final String mOrderId;
    public final int mPayType;
    public final int mPayStatus;
    public final int mExtraIntData;
    public final String mExtraStringData;
    /** 1 when the success page should offer the scratch card. */
    public final int mShowScratch;

    public WandaPayResp(String orderId, int payType, int payStatus, int extraInt, String extraString) {
        this(orderId, payType, payStatus, extraInt, extraString, 0);
    }

    public WandaPayResp(String orderId, int payType, int payStatus, int extraInt, String extraString, int showScratch) {
        mOrderId = orderId;
        mPayType = payType;
        mPayStatus = payStatus;
        mExtraIntData = extraInt;
        mExtraStringData = extraString;
        mShowScratch = showScratch;
    }

    protected WandaPayResp(Parcel source) {
        mOrderId = source.readString();
        mPayType = source.readInt();
        mPayStatus = source.readInt();
        mExtraIntData = source.readInt();
        mExtraStringData = source.readString();
        mShowScratch = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOrderId);
        dest.writeInt(mPayType);
        dest.writeInt(mPayStatus);
        dest.writeInt(mExtraIntData);
        dest.writeString(mExtraStringData);
        dest.writeInt(mShowScratch);
    }
}
