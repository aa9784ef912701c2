/*
 * Bundles status, city and plaza info, platform, a location, a timestamp and caller and device ids
 * into one object, with the scanned beacons packed by create into an IndoorLocationCompactUUIDSet.
 * Two fields, location_sdk_type "1" and businessName "libs", come from initializers and have no
 * setter.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.List;

/**
 * 请求计算定位结果
 */
@KeepFields
public class LocationRequestModel {

    private String status;
    private LocationInfoBo locationInfo;
    private String platform;
    private IndoorLocationCompactUUIDSet compactBeacons;
    private IndoorLocationBo indoorLocation;
    private long timestamp;
    private String location_sdk_type = "1";

    private String deviceId;
    private String callerId;
    private String businessName = "libs";

    /**
     * Parameter order puts callerId before deviceId; swapping the two strings at a call site
     * compiles without error.
     */
    public LocationRequestModel(String status, LocationInfoBo locationInfo,
                                String platform, IndoorLocationCompactUUIDSet compactBeacons,
                                IndoorLocationBo indoorLocation, long timestamp, String callerId,
                                String deviceId) {
        this.status = status;
        this.locationInfo = locationInfo;
        this.platform = platform;
        this.compactBeacons = compactBeacons;
        this.indoorLocation = indoorLocation;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.callerId = callerId;
    }

    public static LocationRequestModel create(String status, LocationInfoBo locationInfo,
                                              String platform, List<Beacon> originalBeacons,
                                              IndoorLocationBo indoorLocation, long timestamp,
                                              String callerId, String deviceId) {
        // The beacon list goes to fromBeaconList without a null or empty check here, unlike the
        // create methods of the result and status models.
        return new LocationRequestModel(status,locationInfo,platform,IndoorLocationCompactUUIDSet.fromBeaconList(originalBeacons),indoorLocation,timestamp,callerId,deviceId);
    }
}
