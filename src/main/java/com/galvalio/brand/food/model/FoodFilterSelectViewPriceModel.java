package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * An average price range offered in the food filter: its id, label and the filter type it sets.
 */
public class FoodFilterSelectViewPriceModel implements BaseModel, Serializable {

    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
