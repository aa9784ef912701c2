/*
 * Holds one home category entry with an id, a picture and a display name, all strings with getters
 * only, so the values stay exactly as loaded.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodHomeCatesModel implements BaseModel, Serializable {

    private String categoryId;
    private String picture;
    private String cateName;


    public String getCategoryId() {
        return categoryId;
    }

    public String getPicture() {
        return picture;
    }

    public String getCateName() {
        return cateName;
    }
}
