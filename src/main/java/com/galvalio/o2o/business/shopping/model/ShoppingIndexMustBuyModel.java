package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 今日必买: 新品、促销、热销三个区
 */
public class ShoppingIndexMustBuyModel extends BaseErrorModel implements BaseModel {

    private ShoppingIndexMustBuyListModel fresh;
    private ShoppingIndexMustBuyListModel sale;
    private ShoppingIndexMustBuyListModel hot;

    public ShoppingIndexMustBuyListModel getFresh() {
        return fresh;
    }

    public ShoppingIndexMustBuyListModel getSale() {
        return sale;
    }

    public ShoppingIndexMustBuyListModel getHot() {
        return hot;
    }
}
