/*
 * Immutable holder for the seven server-provided fields of a signed WeChat pay request: app id,
 * nonce, package, signature, partner id, prepay id and timestamp. It is Parcelable so that WxPay
 * can put it into intent extras and BaseWXPayEntryActivity can restore it from intents or saved
 * state.
 */
package com.mirero.pay.wxpay;

import android.os.Parcel;
import android.os.Parcelable;

public class WxPayParams implements Parcelable{

    /**
     * Parcel reads use this creator to rebuild instances; the helper methods only delegate.
     */
    public static Creator<WxPayParams> CREATOR = new Creator<WxPayParams>() {
        @Override
        public WxPayParams createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public WxPayParams[] newArray(int size) {
            return allocArray(size);
        }

        public WxPayParams parseParcel(Parcel p) {
            return new WxPayParams(p);
        }

        public WxPayParams[] allocArray(int size) {
            return new WxPayParams[size];
        }
    };

    public final String mAppId;
    public final String mNoncestr;
    public final String mPackage;
    public final String mSign;
    public final String mPartnerId;
    public final String mPrepayId;
    public final String mTimestamp;

    /**
     * The parameter is named _package because package is a reserved word in Java. The timestamp is
     * kept as a string, as received.
     */
    public WxPayParams(final String appid, final String noncestr, final String _package, final String sign, final String partnerid, final String prepayid, final String timestamp){
        mAppId = appid;
        mNoncestr = noncestr;
        mPackage = _package;
        mSign = sign;
        mPartnerId = partnerid;
        mPrepayId = prepayid;
        mTimestamp = timestamp;
    }

    /**
     * The seven strings must be read in exactly the order writeToParcel writes them, or the fields
     * are swapped.
     */
    public WxPayParams(Parcel source){
        mAppId = source.readString();
        mNoncestr = source.readString();
        mPackage = source.readString();
        mSign = source.readString();
        mPartnerId = source.readString();
        mPrepayId = source.readString();
        mTimestamp = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeString(mAppId);
        dest.writeString(mNoncestr);
        dest.writeString(mPackage);
        dest.writeString(mSign);
        dest.writeString(mPartnerId);
        dest.writeString(mPrepayId);
        dest.writeString(mTimestamp);
    }
}
