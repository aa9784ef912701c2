package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 购物首页数据: 分类入口、大牌进驻、预售和今日必买
 */
public class ShoppingIndexDataModel extends BaseErrorModel implements BaseModel {

    private List<ShoppingIndexCategoryModel> topCategories;
    private ShoppingIndexBrandListModel bigBrand;
    private ShoppingIndexPresellListModel presell;
    private ShoppingIndexMustBuyModel mustBuy;

    public List<ShoppingIndexCategoryModel> getTopCategories() {
        return topCategories;
    }

    public ShoppingIndexBrandListModel getBigBrand() {
        return bigBrand;
    }

    public ShoppingIndexPresellListModel getPresell() {
        return presell;
    }

    public ShoppingIndexMustBuyModel getMustBuy() {
        return mustBuy;
    }
}
