/*
 * Holds status, error code and message, platform, packed beacons, a timestamp and caller and
 * device ids, like the result model minus coordinates; location_sdk_type "1" and businessName
 * "libs" come from initializers.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.List;

/**
 * Description：统计数据的上报参数
 */
@KeepFields
public class LocationStatusModel {

    private String status;    //请求状态
    private String errorcode;    //异常原因码
    private String message;    //异常码描述
    private String platform;   //平台
    private IndoorLocationCompactUUIDSet compactBeacons;
    /**
     * Public, unlike its neighbours, so it can be set directly after construction.
     */
    public long timestamp;
    private String location_sdk_type = "1";

    private String businessName = "libs";
    private String deviceId;
    private String callerId;

    /**
     * callerId precedes deviceId in the parameters, the reverse of the field order.
     */
    public LocationStatusModel(String status, String errorcode, String message,
                               String platform, IndoorLocationCompactUUIDSet compactBeacons, long timestamp, String callerId,
                               String deviceId) {
        this.status = status;
        this.errorcode = errorcode;
        this.message = message;
        this.platform = platform;
        this.compactBeacons = compactBeacons;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.callerId = callerId;
    }

    /**
     * An empty or null beacon list gives a null compactBeacons; a non-empty list is packed by
     * fromBeaconList.
     */
    public static LocationStatusModel create(String status, String errorcode, String message,
                                             String platform, List<Beacon> originalBeacons, long timestamp,
                                             String callerId, String deviceId) {
        LocationStatusModel model;
        if (originalBeacons != null && originalBeacons.size() > 0) {
            model = new LocationStatusModel(status, errorcode, message, platform, IndoorLocationCompactUUIDSet.fromBeaconList(originalBeacons), timestamp, callerId, deviceId);
        } else {
            model = new LocationStatusModel(status, errorcode, message, platform, null, timestamp, callerId, deviceId);
        }
        return model;
    }
}
