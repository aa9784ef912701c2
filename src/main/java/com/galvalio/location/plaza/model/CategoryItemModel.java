package com.galvalio.location.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One shopping or brand category of a city.
 */
public class CategoryItemModel implements BaseModel, Serializable {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
