package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * An option of the brand store list's filter: its id and label.
 */
public class BrandStoresListHeaderFilterModel implements BaseModel, Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
