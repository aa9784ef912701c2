package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A service the plaza offers, shown as a tag on the plaza header; type names it (e.g. "cinema",
 * "findCar").
 */
public class PlazaDetailIconModel implements BaseModel, Serializable {

    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
