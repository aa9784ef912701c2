/*
 * Bundles three lists: CategoryType entries, Sort options and GoodList items. There are no
 * setters, so each getter returns null until the fields are filled from outside.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 商品类型数据
 * 
 */
public class GoodsCategoryData extends BaseErrorModel implements BaseModel {
    private List<CategoryType> category;
    private List<Sort> sort;
    private List<GoodList> goodList;

    public List<CategoryType> getCategory() {
        return category;
    }

    public List<Sort> getSort() {
        return sort;
    }

    public List<GoodList> getGoodList() {
        return goodList;
    }
}
