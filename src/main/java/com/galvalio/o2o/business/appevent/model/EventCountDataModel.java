/*
 * Serializable bean holding counts for one resource, keyed by resource id and carrying a display
 * name. Every field is a String with a plain getter and setter.
 */
package com.galvalio.o2o.business.appevent.model;

import java.io.Serializable;

public class EventCountDataModel implements Serializable {
    private String resourceId;
    /**
     * The uv and pv counts are kept as text. Any caller that needs arithmetic must parse them and
     * handle null or non-numeric values itself.
     */
    private String uv;
    private String pv;
    private String resourceName;


    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getUv() {
        return uv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getPv() {
        return pv;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceName() {
        return resourceName;
    }
}
