/*
 * Holds one selector option with an id, a name and a flag; the fields are package-private, so
 * classes in this package can write them directly while others only read them.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodInteliSelectorListItemModel implements BaseModel, Serializable {

    String id;
    String name;
    String flag;

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
