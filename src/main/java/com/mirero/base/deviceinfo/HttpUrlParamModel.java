/*
 * A mutable holder for everything DeviceInfoManager collects, with nested groups for device,
 * network, cell and location data. Only deveiceInfo and netInfo are created eagerly; locationInfo
 * stays null until setLocationInfo is called. Every nested class is inner, not static, so each
 * instance is tied to an enclosing HttpUrlParamModel and must be created through one.
 */
package com.mirero.base.deviceinfo;

import java.io.Serializable;

public class HttpUrlParamModel implements Serializable {
    public final String clientType = "2";
    public String serverVersion;
    public String clientVersion;
    public String udid;
    public String wdid;
    public String siedc;
    public LocationInfo locationInfo;
    public String cellInfo;
    public DeveiceInfo deveiceInfo = new DeveiceInfo();
    public NetInfo netInfo = new NetInfo();

    public String appSource;//应用来源
    public String versionName;//应用版本号
	
    public class DeveiceInfo implements Serializable {
        public final String os_type = "android";
        public String os_version;
        public String device_desc;
        public String phoneModel;
        public String device_id;
        public String size;
        public String IMEI;
        public String imsi;

        public String merchantAppId = "MERCHANT_APP_ID";
        public String sourceFrom = "APP";
        public String pluginId;
        public String pluginModuleId;
    }

    public class NetInfo implements Serializable {

        public String network;
        /**
         * Holds a network class from NetworkInfoHelper.getNetworkClass. Before the first
         * collection it is 0, and the connectivity receiver compares new readings against this
         * value.
         */
        public int apn_type;
        public String IP;
        public String wifi;
        public String mac;
        public String router_mac;
        public String phone_wifi_mac;
        public String wifiMac;
    }


    public class CellInfo implements Serializable {
        public String cell_id;
        public int LAC;
        public int CID;
        public int BSSS;
        public int MCC;
        public int MNC;
        public int MCCMNC;
    }

    /**
     * When a location is set, toDeviceInfoJson copies each of these fields one to one into
     * DeviceInfoModel.
     */
    public class LocationInfo implements Serializable {
        public String locationX;
        public String locationY;
        public String locationProvince;
        public String locationCity;
        public String locationDistrict;
        public String locationAddress;
        public String locationType;
    }
}
