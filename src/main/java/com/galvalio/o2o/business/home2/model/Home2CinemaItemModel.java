/*
 * Home page cinema entry with id, name, address, lowest price, distance and a discount flag,
 * exposed through getters only.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * desc  : 首页影院
 */

public class Home2CinemaItemModel implements BaseModel, Serializable {
    private String id;
    private String fullName;
    private String address;
    /**
     * Price and distance are Strings, so they are not compared or summed here.
     */
    private String lowestPrice;
    private String distance;
    private boolean isDiscounting;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getDistance() {
        return distance;
    }

    public boolean isDiscounting() {
        return isDiscounting;
    }
}
