/*
 * Immutable carrier for the order fields used in local-params mode: body, notify URL, partner id,
 * client IP and total fee. It is Parcelable so that it can travel in intent extras and saved
 * instance state between WxPay and BaseWXPayEntryActivity.
 */
package com.mirero.pay.wxpay;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationUrlParams implements Parcelable{

    /**
     * Parcel reads use this creator to rebuild instances; the two helper methods only delegate.
     */
    public static Creator<NotificationUrlParams> CREATOR = new Creator<NotificationUrlParams>() {
        @Override
        public NotificationUrlParams createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public NotificationUrlParams[] newArray(int size) {
            return allocArray(size);
        }

        public NotificationUrlParams parseParcel(Parcel p) {
            return new NotificationUrlParams(p);
        }

        public NotificationUrlParams[] allocArray(int size) {
            return new NotificationUrlParams[size];
        }
    };

    public final String mBody;
    public final String mNotifyUrl;
    public final String mPartnerId;
    public final String mSpbillCreateIP;
    public final int mTotalFee;

    public NotificationUrlParams(String body, String notifyUrl, String partnerId, String spbillCreateIp, int totalFee){
        mBody = body;
        mNotifyUrl = notifyUrl;
        mPartnerId = partnerId;
        mSpbillCreateIP = spbillCreateIp;
        mTotalFee = totalFee;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, four strings and then an int, or
     * the values shift into the wrong fields.
     */
    public NotificationUrlParams(Parcel source){
        mBody = source.readString();
        mNotifyUrl = source.readString();
        mPartnerId = source.readString();
        mSpbillCreateIP = source.readString();
        mTotalFee = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeString(mBody);
        dest.writeString(mNotifyUrl);
        dest.writeString(mPartnerId);
        dest.writeString(mSpbillCreateIP);
        dest.writeInt(mTotalFee);
    }
}
