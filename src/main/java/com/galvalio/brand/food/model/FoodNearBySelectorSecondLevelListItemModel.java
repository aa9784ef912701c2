package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A second level entry of the nearby selector: a district or plaza with its store count; flag is the kind of area of its group.
 */
public class FoodNearBySelectorSecondLevelListItemModel implements BaseModel, Serializable {

    private String id;
    private String name;
    private int count;
    private String flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getFlag() {
        return flag;
    }
}
