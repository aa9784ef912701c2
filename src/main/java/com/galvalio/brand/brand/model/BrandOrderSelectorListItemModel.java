/*
 * A name and id pair; the fields are package-private, so same-package code can write them directly
 * despite the getter-only API.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandOrderSelectorListItemModel implements BaseModel, Serializable {
    String name;
    String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
