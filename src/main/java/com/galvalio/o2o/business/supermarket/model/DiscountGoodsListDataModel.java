/*
 * Holds a total count alongside one list of discounted goods items.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DiscountGoodsListDataModel implements BaseModel, Serializable {
    
    private int total;
    private List<DiscountGoodsListItemModel> list;

    public int getTotal() {
        return total;
    }
    
    /**
     * Returns the goods list held in list as the same reference. total is a separate field and is
     * not derived from the list's size.
     */
    public List<DiscountGoodsListItemModel> getSupermarkets() {
        return list;
    }
    
}
