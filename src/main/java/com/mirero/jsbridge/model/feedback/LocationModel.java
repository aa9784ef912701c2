/*
 * Reports the current location's address and coordinates. Status is 200 when a location exists;
 * otherwise initFail gives -1, and the data is null.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;

import java.io.Serializable;

/**
 * 定位数据反馈模型
 */
public class LocationModel extends BaseFeedbackModel<LocationModel.LocationData> {
    public LocationModel() {
        GalvalioLocation location = LocationManager.getInstance().getLocation();
        if (location != null) {
            status = 200;
            message = "";
        } else {
            initFail();
        }
        // Called in both branches; toLocationData is what returns null for a missing location.
        data = LocationData.toLocationData(location);
    }

    public static class LocationData implements Serializable {

        /** 位置信息 */
        private String address;

        /** 经纬度信息 */
        private String coord;

        public LocationData() {

        }

        public LocationData(String addr, String coord) {
            this.address = addr;
            this.coord = coord;
        }

        public static LocationData toLocationData(GalvalioLocation location) {
            // Longitude comes first, so longitude 121.47 and latitude 31.23 give "121.47,31.23".
            return location == null ? null
                    : new LocationData(location.getBdLocation().getAddrStr(), location.getLongitude() + "," + location.getLatitude());
        }
    }
}
