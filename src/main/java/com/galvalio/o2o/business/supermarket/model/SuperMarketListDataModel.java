/*
 * Pairs a total result count with one list of supermarket entries; SuperMarketListResultModel
 * exposes it as data.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SuperMarketListDataModel implements BaseModel, Serializable{
    private int totalCount; //总结果数
    private List<SuperMarketListItemModel> list;
    
    public int getTotalCount() {
        return totalCount;
    }
    /**
     * Returns the list field's reference. totalCount is set separately and is not derived from the
     * list's size.
     */
    public List<SuperMarketListItemModel> getSupermarkets() {
        return list;
    }
    
}
