/*
 * Mutable record of a floor label with a local X/Y pair and a Mercator X/Y pair, whose fields are
 * marked with KeepFields. Unlike IndoorLocation, every field has a setter, including floor, and
 * the constructor takes its arguments in field order.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.io.Serializable;

@KeepFields
public class IndoorLocationBo implements Serializable, Cloneable {

    private String floor;
    private double locX;
    private double locY;
    private double mercatorX;
    private double mercatorY;

    public IndoorLocationBo(String floor, double locX, double locY, double mercatorX, double mercatorY) {
        this.floor = floor;
        this.locX = locX;
        this.locY = locY;
        this.mercatorX = mercatorX;
        this.mercatorY = mercatorY;
    }

    /**
     * Builds a new instance from the five values. They are primitives and an immutable String, so
     * later changes to either object do not affect the other.
     */
    @Override
    protected Object clone() {
        return new IndoorLocationBo(this.floor, this.locX, this.locY, this.mercatorX, this.mercatorY);
    }

    public String getFloor() {
        return this.floor;
    }

    public double getLocX() {
        return this.locX;
    }

    public double getLocY() {
        return this.locY;
    }

    public double getMercatorX() {
        return this.mercatorX;
    }

    public double getMercatorY() {
        return this.mercatorY;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setLocX(double locX) {
        this.locX = locX;
    }

    public void setLocY(double locY) {
        this.locY = locY;
    }

    public void setMercatorX(double mercatorX) {
        this.mercatorX = mercatorX;
    }

    public void setMercatorY(double mercatorY) {
        this.mercatorY = mercatorY;
    }

    /**
     * Output for logs: it reports all five fields.
     */
    @Override
    public String toString() {
        return "indoorLocation{" +
                "floor=" + floor +
                ", locX=" + locX +
                ", locY=" + locY +
                ", mercatorX=" + mercatorX +
                ", mercatorY='" + mercatorY + '\'' +
                '}';
    }

}
