/*
 * Wraps a list of hot words given at construction; the constructor keeps that reference and
 * getList returns it, so the caller's list and this model share changes.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SearchEngineGridModel implements BaseModel,Serializable {
    
    private List<SearchEngineHotWordModel.HotWord> list;
    
    public SearchEngineGridModel(List<SearchEngineHotWordModel.HotWord> list) {
        this.list = list;
    }

    public List<SearchEngineHotWordModel.HotWord> getList() {
        return list;
    }
}
