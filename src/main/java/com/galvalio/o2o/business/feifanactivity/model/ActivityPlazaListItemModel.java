/*
 * Describes one plaza with its identity, address, coordinates, picture and integer support flags,
 * plus two distance values that callers set. Coordinates are stored as strings and parsed on every
 * read. Flags are returned raw except through isBeaconSupport.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ActivityPlazaListItemModel implements BaseModel, Serializable {

    private String plazaId;
    private String plazaName;
    private String address;
    private String poiLat;
    private String poiLong;
    private String plazaPics;
    private int supportWifi;
    private int supportFindCar;
    private int supportSmartQueue;
    private int supportBeacon;
    private int beaconDeployer;
    /**
     * This is display text set through setDistance. It is separate from mActualDistance, and
     * nothing here converts one into the other.
     */
    private String distance;
    private double mActualDistance;

    public String getId() {
        return plazaId;
    }

    public String getName() {
        return plazaName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Parses poiLong on each call. A null or non-numeric string throws inside the try, so the
     * method returns 0.0. For example, "121.47" gives 121.47 and "abc" gives 0.0.
     */
    public double getPoiLong() {
        double value = 0.0;

        try {
            value = Double.valueOf(poiLong);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * This uses the same fallback as getPoiLong, so a missing latitude reads as 0.0 and looks the
     * same as a real zero.
     */
    public double getPoiLat() {
        double value = 0.0;

        try {
            value = Double.valueOf(poiLat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public String getPic() {
        return plazaPics;
    }

    public int getSupportWifi() {
        return supportWifi;
    }

    public int getSupportFindCar() {
        return supportFindCar;
    }

    public int getSupportSmartQueue() {
        return supportSmartQueue;
    }

    public int getSupportBeacon() {
        return supportBeacon;
    }

    public int getBeaconDeployer() {
        return beaconDeployer;
    }

    /**
     * This is true only for supportBeacon values 1 and 2. Zero and every other value count as
     * unsupported.
     */
    public boolean isBeaconSupport() {
        return supportBeacon == 1 || supportBeacon == 2;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * @return 两点之间的实际距离
     */
    public double getActualDistance() {
        return mActualDistance;
    }

    /**
     * @param actualDistance 两点之间的实际距离
     */
    public void setActualDistance(double actualDistance) {
        this.mActualDistance = actualDistance;

    }
}
