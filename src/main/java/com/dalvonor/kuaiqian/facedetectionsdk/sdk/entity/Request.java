/*
 * Carries the six string parameters of a face-verification request and lets them travel between
 * Activities as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: member code, merchant id, source id, digital envelope, sign, online-link flag.
 * Adding or reordering a field in only one of them shifts every later value on read. CREATOR
 * rebuilds instances through the protected constructor.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人脸校验的请求参数
 */
public class Request implements Parcelable
{

        private String mMemberCode;
        private String mMerchantId;
        private String mSourceId;
        /**
         * The empty-string defaults apply only to the no-arg constructor; the full constructor and
         * unparceling may set these to null.
         */
        private String mDigitalEnvelope = "";
        private String mSign = "";
        private String isOnlineLink;

        public Request() {}

        /**
         * Reads in exactly the order writeToParcel writes; a field written as null is read back as
         * null.
         */
        protected Request(Parcel in) {
                this.mMemberCode = in.readString();
                this.mMerchantId = in.readString();
                this.mSourceId = in.readString();
                this.mDigitalEnvelope = in.readString();
                this.mSign = in.readString();
                this.isOnlineLink = in.readString();
        }

        /**
         * Stores each value as given, with no validation, so nulls are kept as-is.
         */
        public Request(String memberCode, String merchantId,
                        String sourceId, String DigitalEnvelope, String Sign,
                        String isOnlineLink) {
                super();
                this.mMemberCode = memberCode;
                this.mMerchantId = merchantId;
                this.mSourceId = sourceId;
                this.mDigitalEnvelope = DigitalEnvelope;
                this.mSign = Sign;
                this.isOnlineLink = isOnlineLink;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        public String getDigitalEnvelope() {
                return mDigitalEnvelope;
        }

        public String getIsOnlineLink() {
                return isOnlineLink;
        }

        public String getMemberCode() {
                return mMemberCode;
        }

        public String getMerchantId() {
                return mMerchantId;
        }

        public String getSign() {
                return mSign;
        }

        public String getSourceId() {
                return mSourceId;
        }

        public void setDigitalEnvelope(String DigitalEnvelope) {
                this.mDigitalEnvelope = DigitalEnvelope;
        }

        public void setIsOnlineLink(String isOnlineLink) {
                this.isOnlineLink = isOnlineLink;
        }

        public void setMemberCode(String memberCode) {
                this.mMemberCode = memberCode;
        }

        public void setMerchantId(String merchantId) {
                this.mMerchantId = merchantId;
        }

        public void setSign(String Sign) {
                this.mSign = Sign;
        }

        public void setSourceId(String sourceId) {
                this.mSourceId = sourceId;
        }

        /**
         * The order here must match the Parcel constructor; flags are not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mMemberCode);
                dest.writeString(this.mMerchantId);
                dest.writeString(this.mSourceId);
                dest.writeString(this.mDigitalEnvelope);
                dest.writeString(this.mSign);
                dest.writeString(this.isOnlineLink);
        }

        /**
         * Used by the Android framework to recreate a Request, for example from Intent extras;
         * newArray supports Parcelable arrays.
         */
        public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>()
                {
                        @Override
                        public Request createFromParcel(Parcel source) {
                                return new Request(source);
                        }

                        @Override
                        public Request[] newArray(int size) {
                                return new Request[size];
                        }
                };
}
