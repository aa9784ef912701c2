/*
 * Collects the header of a keyword search: the whole list, catering categories, intelligent
 * options and a filter object. Every field has only a getter, and each one may be null when
 * nothing filled it, so callers should check before iterating.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodKeyWordSearchHeaderModel implements BaseModel, Serializable {

    private List<KeyWordSearchHeaderWholeModel> whole;
    private List<FoodCateSelectorListItemModel> cateringList;
    private List<FoodInteliSelectorListItemModel> intelligent;
    private KeyWordSearchHeaderFilterModel filter;

    public List<KeyWordSearchHeaderWholeModel> getWhole() {
        return whole;
    }

    public List<FoodCateSelectorListItemModel> getCateringList() {
        return cateringList;
    }

    public List<FoodInteliSelectorListItemModel> getIntelligent() {
        return intelligent;
    }

    public KeyWordSearchHeaderFilterModel getFilter() {
        return filter;
    }
}
