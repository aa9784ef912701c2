/*
 * Holds one sort-type facet: an int snum, a name and the sort type as a String, not the
 * AppSortType used by AppSearchSortModel.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppSearchStypesModel implements BaseModel, Serializable {
    
    public int getSnum() {
        return snum;
    }
    
    public String getSortName() {
        return sortName;
    }
    
    public String getSortType() {
        return sortType;
    }
    
    private int snum;
    private String sortName;
    private String sortType;
}
