/*
 * Serializable feedback payload made of a city id, a type and an id string.
 */
package com.galvalio.o2o.business.home.model.recommend;

import java.io.Serializable;

public class RecommendFeedbackModel implements Serializable {
    private String cityId;
    private String type;
    private String ids;
    public String getCityId() {
        return cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    /**
     * getId and setId read and write the field named ids, so the accessor names differ from the
     * field name.
     */
    public String getId() {
        return ids;
    }
    public void setId(String id) {
        this.ids = id;
    }
}
