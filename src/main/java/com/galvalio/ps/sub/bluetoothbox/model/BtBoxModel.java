/*
 * Describes one device record carried as the Data body of a Response: image, count, short and long
 * addresses, coordinates, distance, colour, status, visibility and location codes. Every value is
 * a string except count, so coordinates and distance must be parsed before any arithmetic. Setters
 * return the same Data to allow chained building. imagUrl, count and distance have only getters,
 * so the shown code never assigns them and they stay null or 0 unless filled in by whatever
 * creates the object.
 */
package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 设备类对象
 */
public class BtBoxModel extends Response<BtBoxModel.Data> {
    /**
     * Status codes are kept as strings to match the String type of deviceStatus; compare them with
     * equals, since == on strings checks identity, not content.
     */
    public static final String DEVICE_STATUS_NOMAL = "10";
    public static final String DEVICE_STATUS_FIXING = "20";

    public static class Data implements BaseModel,Serializable {

        public String getImagUrl() {
            return imagUrl;
        }
        private String imagUrl; //  图片地址
        /**
         * Primitive int, so an absent value reads as 0 rather than null.
         */
        private int  count;	//	 汇聚设备（蓝牙猫）的蓝牙宝盒子数量
        private String shortAddr;
        private String longAddr; //  地址
        /**
         * Coordinates are strings; any map or distance calculation has to convert them and handle
         * a null or empty value before parsing.
         */
        private String longitude;  // 经度
        private String latitude; //   纬度
        private String deviceId;
        /**
         * Also a string, so its unit and format are whatever the producer wrote; getDistance
         * returns it unchanged.
         */
        private String distance;    //距离
        private String color;
        private String deviceStatus;
        /**
         * A String rather than a boolean, so visibility checks have to compare text values.
         */
        private String isShow;
        private String locProvice;
        private String locCity;
        private String locArea;
        private String locType;
        private String deviceTips;

        private String iconLocCode;

        public int getCount() {
            return count;
        }

        public String getDistance() {
            return distance;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Data setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public String getShortAddr() {
            return shortAddr;
        }

        public Data setShortAddr(String shortAddr) {
            this.shortAddr = shortAddr;
            return this;
        }

        public String getLongAddr() {
            return longAddr;
        }

        public Data setLongAddr(String longAddr) {
            this.longAddr = longAddr;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public Data setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public Data setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public String getColor() {
            return color;
        }

        public Data setColor(String color) {
            this.color = color;
            return this;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public Data setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
            return this;
        }

        public String getIsShow() {
            return isShow;
        }

        public Data setIsShow(String isShow) {
            this.isShow = isShow;
            return this;
        }

        public String getLocProvice() {
            return locProvice;
        }

        public Data setLocProvice(String locProvice) {
            this.locProvice = locProvice;
            return this;
        }

        public String getLocCity() {
            return locCity;
        }

        public Data setLocCity(String locCity) {
            this.locCity = locCity;
            return this;
        }

        public String getLocArea() {
            return locArea;
        }

        public Data setLocArea(String locArea) {
            this.locArea = locArea;
            return this;
        }

        public String getLocType() {
            return locType;
        }

        public Data setLocType(String locType) {
            this.locType = locType;
            return this;
        }

        public String getDeviceTips() {
            return deviceTips;
        }

        public Data setDeviceTips(String deviceTips) {
            this.deviceTips = deviceTips;
            return this;
        }

        public String getIconLocCode() {
            return iconLocCode;
        }

        public Data setIconLocCode(String iconLocCode) {
            this.iconLocCode = iconLocCode;
            return this;
        }
    }


}
