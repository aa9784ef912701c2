/*
 * Wraps a located point with its info and a timestamp, and derives map coordinates from it. Local
 * x and y are passed through the info's l2m affine map to get Mercator-style coordinates, which
 * mercatorToLonlat then turns into longitude and latitude; every getter recomputes this chain and
 * none caches it.
 */
package com.galvalio.indoorlocation.model;

import java.io.Serializable;
import java.util.Map;

public class IndoorLocationModel implements Serializable,Cloneable{

    public IndoorLocation location;

    public IndoorLocationInfoModel locationInfo;

    public long timestamp;

    /**
     * The default instance gets fresh location and info objects and a zero timestamp, so the
     * delegating getters have objects to call on.
     */
    public IndoorLocationModel(){
        location = new IndoorLocation();
        locationInfo = new IndoorLocationInfoModel();
        timestamp = 0;
    }
    public IndoorLocationModel(IndoorLocation location, IndoorLocationInfoModel locationInfo, long timestamp) {
        this.location = location;
        this.locationInfo = locationInfo;
        this.timestamp = timestamp;
    }

    private final static double R = 20037508.34;
    private final static double PI = 3.14159265358979324;

    private double[] getMercator(){
        double x;
        double y;

        // The map is expected to hold keys A to F; a missing key unboxes null and throws
        // NullPointerException.
        Map<String,Double> affineMap = locationInfo.getL2m();

        if(affineMap != null){
            // With A=2, B=0, C=5, D=0, E=1, F=0, the point (3, 4) becomes x = 2*3 + 0*4 + 5 = 11
            // and y = 0*3 + 1*4 + 0 = 4.
            x = affineMap.get("A") * this.getLocX() + affineMap.get("B") * this.getLocY() + affineMap.get("C");
            y = affineMap.get("D") * this.getLocX() + affineMap.get("E") * this.getLocY() + affineMap.get("F");
            return new double[]{x,y};
        }
        // Without an affine map the local coordinates are used unchanged.
        return new double[]{getLocX(),getLocY()};
    }


    /**
     * 经纬度转墨卡托
     */
    private double[] lonLat2Mercator(double lon, double lat) {
        double[] xy = new double[0];
        double x = lon * R / 180;
        double y = Math.log(Math.tan((90 + lat) * PI / 360)) / (PI / 180);
        y = y * R / 180;
        xy[0] = x;
        xy[1] = y;
        return xy;
    }

    /**
     * 墨卡托转经纬度
     */
    private double[] mercatorToLonlat(double x, double y) {
        // Inverse spherical Mercator: x equal to R gives longitude 180, and y of 0 gives latitude
        // 0 because 2*atan(exp(0)) equals PI/2.
        double[] lonLat = new double[2];
        double lon = x / R * 180;
        double lat = y / R * 180;
        lat = 180 / PI * (2 * Math.atan(Math.exp(lat * PI / 180)) - PI / 2);
        lonLat[0] = lon;
        lonLat[1] = lat;
        return lonLat;
    }

    @Override
    protected Object clone() {
        // Builds a new model from whatever location.clone() and locationInfo.clone() return,
        // keeping the same timestamp.
        return new IndoorLocationModel((IndoorLocation) location.clone(),(IndoorLocationInfoModel)locationInfo.clone(),timestamp);
    }

    public String getFloor(){
        return location.getFloor();
    }

    public int getFloorInt(){
        return location.getFloorInt();
    }

    public double getLenLatX(){
        double[] mLatLen = getMercator();
        double[] lonlat = mercatorToLonlat(mLatLen[0],mLatLen[1]);
        return lonlat[0];
    }

    public double getLenLatY(){
        double[] mLatLen = getMercator();
        double[] lonlat = mercatorToLonlat(mLatLen[0], mLatLen[1]);
        return lonlat[1];
    }

    public double getLocX() {
        return location.getLocX();
    }

    public double getLocY() {
        return location.getLocY();
    }

    public double getMercatorX(){
        double[] m = getMercator();
        return m[0];
    }

    public double getMercatorY(){
        double[] m = getMercator();
        return m[1];
    }

    public double getRawX() {
        return location.getRawX();
    }

    public double getRawY() {
        return location.getRawY();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("[");
        s.append("location:").append(location).append(" ");
        s.append("locationInfo:").append(locationInfo).append(" ");
        // Each of these four calls reruns the affine step, so building the string costs four
        // transforms.
        s.append("mercatorX:").append(getMercatorX()).append(" ");
        s.append("mercatorY:").append(getMercatorY()).append(" ");
        s.append("lenlatX:").append(getLenLatX()).append(" ");
        s.append("lenlatY:").append(getLenLatY()).append(" ");
        s.append("]");
        return s.toString();
    }
}
