package com.galvalio.o2o.business.ar.core.model;

import android.graphics.Color;

import java.io.Serializable;

/**
 * A point of interest shown in the AR scene and on the radar: where it is, its name and the
 * colour of its dot.
 */
public class ArMarker implements Serializable {

    public ArLocation location;
    private String id;
    private String name;
    private int color = Color.WHITE;
    /** The activity of a store that has one (its prize is received on the prize page). */
    private String actId;

    public ArMarker() {
    }

    public ArMarker(String id, String name, ArLocation location, int color) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.color = color;
    }

    public ArLocation getLocation() {
        return location;
    }

    public void setLocation(ArLocation location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
