package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 分页商品列表
 */
public class GoodsListModel extends BaseErrorModel implements BaseModel {

    /** Total on the server; may exceed the items of this page. */
    private int totalCount;
    private List<ShoppingGoodsDetailModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ShoppingGoodsDetailModel> getItems() {
        return items;
    }
}
