/*
 * Holds one category facet of a search result: its name, several category ids and an int snum.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppSearchScatsModel implements BaseModel, Serializable {
    
    /**
     * Only the name and category id are set here; snum and the three other ids stay 0 for
     * instances made through this constructor.
     */
    public AppSearchScatsModel(String categoryName, long categoryId) {
        this.category_name = categoryName;
        this.category_id = categoryId;
    }
    
    public long getCategoryId() {
        return category_id;
    }
    
    public String getCategoryName() {
        return category_name;
    }
    
    public int getSnum() {
        return snum;
    }
    
    public long getStoreCategoryId() {
        return store_category_id;
    }
    
    public long getStoreSubcategoryId() {
        return store_subcategory_id;
    }
    
    public long getSubCategoryId() {
        return sub_category_id;
    }
    
    private long category_id;
    private String category_name;
    private int snum;
    private long store_category_id;
    private long store_subcategory_id;
    private long sub_category_id;
}
