package com.galvalio.o2o.business.laboratory.home.model;

import java.io.Serializable;

/**
 * The store recommended on the recommendation bar: its title, type, distance and the common id
 * that opens its detail page.
 */
public class FanfanStoreItemModel implements Serializable {

    private String title;
    private String type;
    private String distance;
    private String commonId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }
}
