// Stand-in for the Baidu location SDK (not served by any registry): a location fix that holds its values.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    double altitude;
    float speed;
    float radius;
    float direction;
    int locType;
    String addrStr;
    String city;
    String province;
    String district;
    String networkLocationType;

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

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }
}
