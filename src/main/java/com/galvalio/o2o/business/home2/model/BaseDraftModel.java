package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

/**
 * What every publish draft keeps: the text, the topic and the place of the note.
 */
public class BaseDraftModel implements Serializable {

    private String blogId;
    private String title;
    private String content;
    private double latitude;
    private double longitude;
    private String location;
    private String locationAndLatLon;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationAndLatLon() {
        return locationAndLatLon;
    }

    public void setLocationAndLatLon(String locationAndLatLon) {
        this.locationAndLatLon = locationAndLatLon;
    }
}
