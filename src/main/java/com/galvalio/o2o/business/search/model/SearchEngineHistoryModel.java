/*
 * Holds a list of history words passed to the constructor and returns that same list from getList,
 * with no copy or null check.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SearchEngineHistoryModel implements BaseModel,Serializable {
    
    private List<SearchEngineHistoryWord> list;
    
    public SearchEngineHistoryModel(List<SearchEngineHistoryWord> list) {
        this.list = list;
    }

    public List<SearchEngineHistoryWord> getList() {
        return list;
    }
}
