package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 购物指南 entry of the plaza detail: a store category with its picture; a tap lists the plaza's
 * stores of that category.
 */
public class PlazaDetailShoppingDirectoryModel implements BaseModel, Serializable {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
