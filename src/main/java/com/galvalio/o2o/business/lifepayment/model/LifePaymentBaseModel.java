/*
 * Holds the status code and two alternative message fields shared by every response model in this
 * package. Each subclass's parcel begins with them. checkStatusCode turns the int status into a
 * string and accepts only "0" or "200". getMessage prefers message, falls back to msg, and returns
 * null when both are empty.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
  * 生活缴费公共Model
 */

public class LifePaymentBaseModel implements Parcelable {

    public static final String HTTP_OK_200 = "200";
    public static final String HTTP_OK_0 = "0";

    private int status ;
    private String message;
    private String msg;

    /**
     * Null or empty strings are rejected first, so equals never runs on null.
     */
    private static boolean checkStatusCode(String statusCode) {
        if (TextUtils.isEmpty(statusCode)) {
            return false;
        }
        return statusCode.equals(HTTP_OK_0) || statusCode.equals(HTTP_OK_200);
    }

    private static boolean checkStatusCode(int statusCode) {
        // Example: a status of 200 becomes "200" and passes, while 404 becomes "404" and fails. A
        // status left at its default of 0 becomes "0" and also passes.
        return checkStatusCode(String.valueOf(statusCode));
    }

    public boolean checkStatusCode() {
        return checkStatusCode(status);
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        // Example: with message "" and msg "ok" this returns "ok". With both null or empty it
        // returns null.
        if(!TextUtils.isEmpty(message)){
            return message;
        }
        if(!TextUtils.isEmpty(msg)){
            return msg;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(message);
        dest.writeString(msg);

    }

    public static final Creator<LifePaymentBaseModel> CREATOR = new Creator<LifePaymentBaseModel>() {
        @Override
        public LifePaymentBaseModel createFromParcel(Parcel parcel) {
            return new LifePaymentBaseModel(parcel);
        }

        @Override
        public LifePaymentBaseModel[] newArray(int size) {
            return new LifePaymentBaseModel[size];
        }
    };

    public LifePaymentBaseModel() {
    }

    /**
     * Subclasses call this first. Reading status, message, then msg matches the order in
     * writeToParcel.
     */
    protected LifePaymentBaseModel(Parcel in) {
        status = in.readInt();
        message = in.readString();
        msg = in.readString();
    }
}
