package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 购物首页预售区
 */
public class ShoppingIndexPresellListModel extends BaseErrorModel implements BaseModel {

    private int totalCount;
    private List<ShoppingIndexPresellModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ShoppingIndexPresellModel> getItems() {
        return items;
    }
}
