/*
 * Carries the outcome of one location computation: status, error code and message, platform,
 * packed beacons, timestamp, caller and device ids, and the resulting longitude and latitude, plus
 * the fixed location_sdk_type "1" and businessName "libs".
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.List;

/**
 * 返回计算定位结果
 */
@KeepFields
public class LocationResultModel {

    /**
     * 请求状态
     */
    private String status;
    /**
     * 异常原因码
     */
    private String errorcode;
    /**
     * 异常码描述
     */
    private String message;
    /**
     * 平台
     */
    private String platform;
    /**
     * 传入的beacons列表
     */
    private IndoorLocationCompactUUIDSet compactBeacons;

    /**
     * Public, unlike the other fields, so it can be read or changed without a getter.
     */
    public long timestamp;

    private double longitude;

    private double latitude;

    private String location_sdk_type = "1";

    private String deviceId;
    private String callerId;
    private String businessName = "libs";

    /**
     * Longitude comes before latitude, and callerId before deviceId; neighbours of the same type
     * can be swapped without a compile error.
     */
    public LocationResultModel(String status, String errorcode, String message,
                               String platform, IndoorLocationCompactUUIDSet compactBeacons, long timestamp, String callerId,
                               String deviceId, double longitude, double latitude) {
        this.status = status;
        this.errorcode = errorcode;
        this.message = message;
        this.platform = platform;
        this.compactBeacons = compactBeacons;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.callerId = callerId;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * A null or empty beacon list leaves compactBeacons null instead of packing an empty set; any
     * other list goes through fromBeaconList.
     */
    public static LocationResultModel create(String status, String errorcode, String message,
                                             String platform, List<Beacon> originalBeacons, long timestamp,
                                             String callerId, String deviceId, double longitude, double latitude) {
        LocationResultModel model;
        if (originalBeacons != null && originalBeacons.size() > 0) {
            model = new LocationResultModel(status, errorcode, message, platform, IndoorLocationCompactUUIDSet.fromBeaconList(originalBeacons), timestamp, callerId, deviceId, longitude, latitude);
        } else {
            model = new LocationResultModel(status, errorcode, message, platform, null, timestamp, callerId, deviceId, longitude, latitude);
        }
        return model;
    }
}
