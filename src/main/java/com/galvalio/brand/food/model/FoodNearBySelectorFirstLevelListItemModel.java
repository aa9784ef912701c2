package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A first level entry of the nearby selector (a kind of area), with its store count.
 */
public class FoodNearBySelectorFirstLevelListItemModel implements BaseModel, Serializable {

    private String id;
    private String name;
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
