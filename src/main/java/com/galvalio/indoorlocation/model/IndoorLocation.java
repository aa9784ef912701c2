/*
 * Mutable position record with three X/Y pairs (loc, raw and org) and a floor label. It is
 * Serializable, and clone copies all seven fields into a new instance. floor has no setter, so
 * only the constructor sets it.
 */
package com.galvalio.indoorlocation.model;

import java.io.Serializable;

public class IndoorLocation implements Serializable, Cloneable {
    private static final double R = 20037508.34;
    private static final double PI = 3.1415926535897931D;

    private double locX;
    private double locY;
    private double rawX;
    private double rawY;
    private double orgX;
    private double orgY;
    private String floor;

    /**
     * Leaves every coordinate at 0.0 and floor at null, and because floor has no setter,
     * getFloorInt on such an instance throws.
     */
    public IndoorLocation() {
    }

    /**
     * The arguments interleave X and Y: locX, rawX, locY, rawY, floor, orgX, orgY. They are all
     * doubles, so a swapped pair compiles without error and stores the wrong coordinates.
     */
    public IndoorLocation(double locX, double rawX, double locY, double rawY, String floor, double orgX, double orgY) {
        this.locX = locX;
        this.rawX = rawX;
        this.locY = locY;
        this.rawY = rawY;
        this.floor = floor;
        this.orgX = orgX;
        this.orgY = orgY;
    }

    /**
     * The fields are primitives and an immutable String, so the copy is fully independent of the
     * original.
     */
    @Override
    protected Object clone() {
        return new IndoorLocation(this.locX, this.rawX, this.locY, this.rawY, this.floor, this.orgX, this.orgY);
    }

    public String getFloor() {
        return this.floor;
    }

    /**
     * Parses the floor text: "3" gives 3 and "-1" gives -1. A null floor, or text such as "B1",
     * throws NumberFormatException.
     */
    public int getFloorInt() {
        return Integer.parseInt(this.floor);
    }

    public double getLocX() {
        return this.locX;
    }

    public double getLocY() {
        return this.locY;
    }

    public double getOrgX() {
        return this.orgX;
    }

    public double getOrgY() {
        return this.orgY;
    }

    public double getRawX() {
        return this.rawX;
    }

    public double getRawY() {
        return this.rawY;
    }

    public void setLocX(double locX) {
        this.locX = locX;
    }

    public void setLocY(double locY) {
        this.locY = locY;
    }

    public void setOrgX(double orgX) {
        this.orgX = orgX;
    }

    public void setOrgY(double orgY) {
        this.orgY = orgY;
    }

    public void setRawX(double rawX) {
        this.rawX = rawX;
    }

    public void setRawY(double rawY) {
        this.rawY = rawY;
    }

    @Override
    public String toString() {
        return "IndoorLocation{" +
                "locX=" + locX +
                ", locY=" + locY +
                ", rawX=" + rawX +
                ", rawY=" + rawY +
                ", orgX=" + orgX +
                ", orgY=" + orgY +
                ", floor='" + floor + '\'' +
                '}';
    }
}
