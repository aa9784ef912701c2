/*
 * Shared base for parking responses: it holds a numeric status and two alternative message fields,
 * and parcels them. checkStatusCode treats a status of 0 or 200 as success. Subclasses append
 * their own data after these fields.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ParkBaseModel implements Parcelable {

    public static final String HTTP_OK_0 = "0";

    public static final String HTTP_OK_200 = "200";

    private static boolean checkStatusCode(String status) {
        // The empty check only matters for the String overload, because String.valueOf of an int
        // is never empty.
        return !TextUtils.isEmpty(status) && (status.equals(HTTP_OK_0) || status.equals(HTTP_OK_200));
    }

    /**
     * Converts the status to text and reuses the String check: 200 becomes "200" and passes, 2025
     * becomes "2025" and fails.
     */
    private static boolean checkStatusCode(int status) {
        return checkStatusCode(String.valueOf(status));
    }

    public boolean checkStatusCode() {
        return checkStatusCode(this.status);
    }

    /**
     * 状态码，0 或 200 表示请求成功
     */
    private int status;

    /**
     * 请求描述
     */
    private String message;

    /**
     * 请求描述
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    /**
     * Prefers message, falls back to msg, and returns null when both are null or empty.
     */
    public String getMessage() {
        if(!TextUtils.isEmpty(message)){
            return message;
        }else if(!TextUtils.isEmpty(msg)){
            return msg;
        }else{
            return null;
        }
    }

    public ParkBaseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.msg);
    }

    /**
     * Subclass Parcel constructors call this through super(in); the read order mirrors
     * writeToParcel.
     */
    protected ParkBaseModel(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.msg = in.readString();
    }
}
