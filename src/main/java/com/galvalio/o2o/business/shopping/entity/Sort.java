/*
 * Describes a sort option with a sortName string and an int sortType. Unlike GoodsSortModel,
 * sortType is numeric here and both fields have setters.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class Sort extends BaseErrorModel implements BaseModel {
    
    private String sortName;
    private int sortType;
    
    public String getSortName() {
        return sortName;
    }
    
    public int getSortType() {
        return sortType;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
    
}
