package com.galvalio.location.plaza.model;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of categories.
 */
public class CategoryModel implements Serializable {

    private String name;
    private List<CategoryItemModel> list;

    public String getName() {
        return name;
    }

    public List<CategoryItemModel> getList() {
        return list;
    }
}
