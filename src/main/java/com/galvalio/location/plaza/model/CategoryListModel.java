package com.galvalio.location.plaza.model;

import java.io.Serializable;

/**
 * The shopping and brand category groups sent with a city's plaza list.
 */
public class CategoryListModel implements Serializable {

    private CategoryModel shopping;
    private CategoryModel brand;

    public CategoryModel getShopping() {
        return shopping;
    }

    public CategoryModel getBrand() {
        return brand;
    }
}
