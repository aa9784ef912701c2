/*
 * A Serializable payload that toDeviceInfoJson fills from HttpUrlParamModel and hands to Gson as
 * one flat object of device, network, location and app fields. There are no @SerializedName
 * annotations, so Gson derives each key from the field name, and renaming a field, including
 * srceen_resolution_desc, changes the JSON. Only some fields get values in toDeviceInfoJson; the
 * rest keep their initial values.
 */
package com.mirero.base.deviceinfo;

import java.io.Serializable;

/**
 * os_type is a final instance field, which Gson still serializes, so every payload carries
 * "android" as its operating-system type.
 */
public class DeviceInfoModel implements Serializable {

    // 操作系统
    private final String os_type = "android";
    /**
     * Filled from DeviceInfoProvider2.getOsVersion, which puts "Android" directly in front of the
     * version number.
     */
    private String os_version;
    // 网络
    private String network;
    // 型号
    private String device_desc;
    // 屏幕分辨率
    private String srceen_resolution_desc;
    // IP
    private String IP;
    // 手机所处的基站(CID)
    private String cell_id;
    // 国际移动设备识别码
    private String IMEI;
    // 国际移动用户识别码
    private String imsi;
    // 设备id
    private String device_id;
    // 是否root
    private String isRoot;
    // wifi mac地址
    private String mac;
    // 手机wifi mac地址
    private String phone_wifi_mac;
    // 路由器wifi mac地址
    private String router_mac;
    /**
     * The location fields start as empty strings rather than null, so when no location has been
     * set they serialize as "" instead of staying null.
     */
    private String locationX = "";
    private String locationY = "";
    // 省
    private String locationProvince = "";
    // 市
    private String locationCity = "";
    // 区
    private String locationDistrict = "";
    // 地址
    private String locationAddress = "";
    private String locationType = "";
    /**
     * Set on every toDeviceInfoJson call from DeviceIdProvider.getGmtTime, so it reflects when the
     * JSON was built, not when the data was collected.
     */
    private String gmtTime;

    // 屏幕尺寸
    private String size;

    // 手机型号
    private String phoneModel;

    // wifi
    private String wifi;
    /**
     * Receives NetInfo.wifiMac, which is itself a copy of the router BSSID, so router_mac holds
     * the same value.
     */
    private String wifiMac;

    /**
     * toDeviceInfoJson never overrides these defaults, so every payload carries "MERCHANT_APP_ID"
     * and "APP" here. pluginId, pluginModuleId and isRoot stay null.
     */
    private String merchantAppId = "MERCHANT_APP_ID";
    private String sourceFrom = "APP";
    private String pluginId;
    private String pluginModuleId;

    private String app_source;//应用来源
    private String app_version;//应用版本号
    /**
     * Filled with the same versionName as app_version, not with a separate value.
     */
    private String app_point_version;//应用小数点版本号
    
    public void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }

    public void setOsVersion(String osVersion) {
        this.os_version = osVersion;
    }

    public void setNetworkDesc(String networkDesc) {
        this.network = networkDesc;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.device_desc = deviceDesc;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setCellId(String cellId) {
        this.cell_id = cellId;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIMSI(String imsi) {
        this.imsi = imsi;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * DeviceInfoManager passes phone_wifi_mac, which is a copy of mac, so this key and the one
     * from setMac hold the same Wi-Fi MAC.
     */
    public void setPhoneWifiMAC(String phoneWifiMac) {
        phone_wifi_mac = phoneWifiMac;
    }

    public void setRouterMAC(String routerMac) {
        router_mac = routerMac;
    }

    // 经度
    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    // 纬度
    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    // 省
    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    // 市
    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    // 区
    public void setLocationDistrict(String locationDistrict) {
        this.locationDistrict = locationDistrict;
    }

    // 地址
    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    // 定位类型
    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setGmtTime(String gmtTime) {
        this.gmtTime = gmtTime;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setMerchantAppId(String merchantAppId) {
        this.merchantAppId = merchantAppId;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public void setPluginModuleId(String pluginModuleId) {
        this.pluginModuleId = pluginModuleId;
    }

    /**
     * Getters exist only for the screen-resolution and app fields; the other fields can only be
     * written from outside.
     */
    public String getSrceen_resolution_desc() {
        return this.srceen_resolution_desc;
    }

    public void setSrceen_resolution_desc(String srceen_resolution_desc) {
        this.srceen_resolution_desc = srceen_resolution_desc;
    }

    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setApp_point_version(String app_point_version) {
        this.app_point_version = app_point_version;
    }
}
