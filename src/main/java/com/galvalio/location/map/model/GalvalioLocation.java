package com.galvalio.location.map.model;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.mirero.log.WdLog;

import java.io.Serializable;

/**
 * A located position: Baidu coordinates, the city and the time of the fix. Cached as JSON by
 * LocationManager2, so the SDK object is kept out of the serialized form.
 */
public class GalvalioLocation implements Serializable {

    private double latitude;
    private double longitude;
    private String city;
    private long timestamp;
    private transient BDLocation bdLocation;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    public boolean isValid() {
        return CoordinateUtils.isValidCoordinate(latitude, longitude);
    }

    public void printLocation() {
        WdLog.debug(GalvalioLocation.class, toString());
    }

    @Override
    public String toString() {
        return "GalvalioLocation{latitude=" + latitude + ", longitude=" + longitude
                + ", city=" + city + ", timestamp=" + timestamp + "}";
    }
}
