package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 今日必买中的一个区
 */
public class ShoppingIndexMustBuyListModel extends BaseErrorModel implements BaseModel {

    private int totalCount;
    private List<ShoppingGoodsDetailModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ShoppingGoodsDetailModel> getItems() {
        return items;
    }
}
