/*
 * Response wrapper for a list of items that each carry only a product picture string; getItem
 * picks the first one.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodFreeTrialModel extends BaseErrorModel {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * Returns null when the list is missing or empty, otherwise element 0.
     */
    public Item getItem() {
        if (data == null || data.size() < 1) {
            return null;
        }
        return data.get(0);
    }


    public class Item implements BaseModel, Serializable {
        public String product_pic;
    }
}
