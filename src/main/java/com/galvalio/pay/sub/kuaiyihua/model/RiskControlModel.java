package com.galvalio.pay.sub.kuaiyihua.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to the H5 call "getRiskControlData": the device and location data the page uses for its
 * risk check. Like Bill99GalvalioH5ResponseModel, the data field goes out under the JSON key
 * "params".
 */
public class RiskControlModel implements Serializable {

    private String callBackId;

    @SerializedName("params")
    private RiskResponseParams data;

    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    public RiskResponseParams getData() {
        return data;
    }

    public void setData(RiskResponseParams data) {
        this.data = data;
    }

    public static class RiskResponseParams implements Serializable {
        private String locationX;
        private String locationY;
        private String locationCity;
        private String locationType;
        private String locationProvince;
        private String locationDistrict;
        private String locationAddress;
        private String mac;
        private String wifi;
        private String wifiMac;
        private String size;
        private String imei;
        private String imsi;
        private String tokenNo;
        private String gmttime;
        private String platform;
        private String model;
        private String deviceId;

        public String getLocationX() {
            return locationX;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        public String getLocationCity() {
            return locationCity;
        }

        public void setLocationCity(String locationCity) {
            this.locationCity = locationCity;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
        }

        public String getLocationProvince() {
            return locationProvince;
        }

        public void setLocationProvince(String locationProvince) {
            this.locationProvince = locationProvince;
        }

        public String getLocationDistrict() {
            return locationDistrict;
        }

        public void setLocationDistrict(String locationDistrict) {
            this.locationDistrict = locationDistrict;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getWifi() {
            return wifi;
        }

        public void setWifi(String wifi) {
            this.wifi = wifi;
        }

        public String getWifiMac() {
            return wifiMac;
        }

        public void setWifiMac(String wifiMac) {
            this.wifiMac = wifiMac;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getImsi() {
            return imsi;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public String getTokenNo() {
            return tokenNo;
        }

        public void setTokenNo(String tokenNo) {
            this.tokenNo = tokenNo;
        }

        public String getGmttime() {
            return gmttime;
        }

        public void setGmttime(String gmttime) {
            this.gmttime = gmttime;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
