package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 购物首页大牌进驻
 */
public class ShoppingIndexBrandListModel extends BaseErrorModel implements BaseModel {

    private int totalCount;
    private List<ShoppingIndexBrandModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ShoppingIndexBrandModel> getItems() {
        return items;
    }
}
