/*
 * Base for the HTTP response models here: it holds a numeric status and two message fields, and
 * judges success by the status text. ARBuildIdModel and ARPlazaInfoModel parcel these fields ahead
 * of their own payloads.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

/**
 * http 请求响应实体基类
 *
 */
public class ARSMBaseModel implements Parcelable,BaseModel {
    public static final String HTTP_OK_0 = "0";
    public static final String HTTP_OK_200 = "200";

    public ARSMBaseModel(){

    }
    private int status;

    private String message;
    private String msg;

    /**
     * Success only for exactly "0" or "200"; the int overload converts with String.valueOf, so 200
     * passes and 404 or -1 fails.
     */
    private static boolean checkStatusCode(String statusCode){
        return !TextUtils.isEmpty(statusCode)
                &&(statusCode.equals(HTTP_OK_0) || statusCode.equals(HTTP_OK_200));
    }

    private static boolean checkStatusCode(int statusCode){
        return checkStatusCode(String.valueOf(statusCode));
    }

    public boolean checkStatusCode(){
        return checkStatusCode(status);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Prefers message, falls back to msg, and returns null when both are null or empty, so an
     * empty message counts as missing.
     */
    public String getMessage() {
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
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.msg);
    }

    protected ARSMBaseModel(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.msg = in.readString();
    }
}
