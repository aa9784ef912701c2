package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A catering category in the search header's category selector, with how many stores it holds.
 */
public class FoodCateSelectorListItemModel implements BaseModel, Serializable {

    private String id;
    private String name;
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
