/*
 * Holds hot-dish entries in data with a separately stored count. Unlike the coupon and store list
 * models, it has no message or status fields.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CateringHotDishesListModel implements BaseModel, Serializable {
    private int count;
    private List<CateringHotDishesDetailModel> data;

    public List<CateringHotDishesDetailModel> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
