/*
 * Wraps a single AppSortType so it can be passed around as a mutable, serializable model.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.type.AppSortType;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppSearchSortModel implements BaseModel, Serializable {

    /**
     * The stored type may be null, since nothing checks it; setSortType replaces it later.
     */
    public AppSearchSortModel(AppSortType sortType) {
        this.mSortType = sortType;
    }

    public AppSortType getSortType() {
        return mSortType;
    }
    
    public void setSortType(AppSortType sortType) {
        this.mSortType = sortType;
    }
    
    private AppSortType mSortType;
}
