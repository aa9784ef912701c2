/*
 * Groups the four option lists for the store list header: areas, categories, ordering choices and
 * filters. There are no setters, so each list is filled only by whatever writes the fields
 * directly and stays null otherwise.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandStoresListHeaderModel implements BaseModel, Serializable {

    private List<BrandAreaListItemModel> whole;
    private List<BrandCateSelectorListItemModel> cateringList;
    private List<BrandOrderSelectorListItemModel> intelligent;
    private List<BrandStoresListHeaderFilterModel> filter;

    public List<BrandAreaListItemModel> getWhole() {
        return whole;
    }

    public List<BrandCateSelectorListItemModel> getCateringList() {
        return cateringList;
    }

    public List<BrandOrderSelectorListItemModel> getIntelligent() {
        return intelligent;
    }

    public List<BrandStoresListHeaderFilterModel> getFilter() {
        return filter;
    }

}
