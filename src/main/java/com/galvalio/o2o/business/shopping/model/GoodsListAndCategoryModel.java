package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.entity.GoodsSortModel;

import java.util.List;

/**
 * 商品列表及其分类、排序选项
 */
public class GoodsListAndCategoryModel extends BaseErrorModel implements BaseModel {

    private GoodsListModel goodsList;
    private List<GoodsCategoryModel> category;
    private List<GoodsSortModel> sort;

    public GoodsListModel getGoodsList() {
        return goodsList;
    }

    public List<GoodsCategoryModel> getCategory() {
        return category;
    }

    public List<GoodsSortModel> getSort() {
        return sort;
    }
}
