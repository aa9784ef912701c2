package com.galvalio.pay.sub.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to an H5 call, serialized and passed back to the page's callback. Mirrors
 * Bill99GalvalioH5RequestModel: the data field goes out under the JSON key "params".
 */
public class Bill99GalvalioH5ResponseModel implements Serializable {

    private String callBackId;

    @SerializedName("params")
    private ResponseParams data;

    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    public ResponseParams getData() {
        return data;
    }

    public void setData(ResponseParams data) {
        this.data = data;
    }

    /**
     * Only the fields that were set are written out, since Gson skips nulls.
     */
    public static class ResponseParams implements Serializable {
        private String errorCode;
        private String errorMsg;
        private String latitude;
        private String longitude;
        private String deviceId;
        private String name;
        private String phoneNo;
        private String faceVerifyStatus;
        private String contacts;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getFaceVerifyStatus() {
            return faceVerifyStatus;
        }

        public void setFaceVerifyStatus(String faceVerifyStatus) {
            this.faceVerifyStatus = faceVerifyStatus;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }
    }
}
