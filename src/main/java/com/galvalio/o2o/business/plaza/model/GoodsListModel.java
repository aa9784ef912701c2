/*
 * A page of goods made of a total count and the items on this page.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class GoodsListModel extends BaseErrorModel implements Serializable {

    /**
     * This count is stored separately from items, and nothing here keeps it equal to items.size().
     */
    private int totalCount;

    private List<ShoppingGoodsDetailModel> items;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ShoppingGoodsDetailModel> getItems() {
        return items;
    }
}
