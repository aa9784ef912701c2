package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A coupon or service option offered in the food filter: its id, label and the filter type it sets.
 */
public class FoodFilterSelectViewCouponAndServiceModel implements BaseModel, Serializable {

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
