/*
 * Builds location feedback from the location cached in LocationManager2. A cached value gives
 * status 200 with an address and a coordinate string; no cached value calls initFail and leaves
 * data null.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.mirero.jsbridge.model.BaseFeedbackModel;

import java.io.Serializable;

public class LocationModel extends BaseFeedbackModel<LocationModel.LocationData> {

    public LocationModel() {
        // The cache is read once and that same object drives both the status and the payload, so
        // they cannot disagree.
        GalvalioLocation locationInfo = LocationManager2.getInstance().readCachedLocation();
        if (locationInfo != null) {
            super.status = 200;
            super.message = "ok";
        } else {
            super.initFail();
        }
        super.data = LocationData.toLocationData(locationInfo);
    }

    public static class LocationData implements Serializable {
        
        private String address;
        private String coord;
        
        /**
         * Leaves both fields null.
         */
        public LocationData() {
            super();
        }
        
        public LocationData(String address, String coord) {
            super();
            this.address = address;
            this.coord = coord;
        }

        /**
         * Null maps to null. Otherwise the address falls back to an empty string when no Baidu
         * location is attached, and coord puts longitude first, e.g. 116.4 and 39.9 give
         * "116.4,39.9".
         */
        public static LocationData toLocationData(GalvalioLocation location) {
            LocationData locData = null;
            if (location != null) {
                BDLocation bdLoaction = location.getBdLocation();
                locData = new LocationData(bdLoaction == null ? "" : bdLoaction.getAddrStr(),
                        location.getLongitude() + "," + location.getLatitude());
            }
            return locData;
        }

    }

}
