/*
 * Holds a plaza's id, name and countyId as Strings, exposed through getters only, with null for
 * any value the source left out.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandPlazaListItemModel implements BaseModel, Serializable {

    private String id;           //广场ID
    private String name;         //广场名称
    private String countyId;     //所在城市ID

    public String getCountyId() {
        return countyId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

}
