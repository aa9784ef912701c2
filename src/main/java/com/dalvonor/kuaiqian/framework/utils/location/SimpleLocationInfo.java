package com.dalvonor.kuaiqian.framework.utils.location;

/**
 * A position with its address parts.
 */
public class SimpleLocationInfo {

    private double latitude;
    private double longitude;
    private String city = "";
    private String province = "";
    private String street = "";
    private String addrStr = "";

    public SimpleLocationInfo() {
    }

    public SimpleLocationInfo(double latitude, double longitude, String province, String city,
                              String street, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.street = street;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
