/*
 * Holds one goods page together with the category and sort options that go with it. All three
 * parts are exposed read-only through getters.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class GoodsListAndCategoryModel extends BaseErrorModel implements BaseModel {

    private GoodsListModel goodsList;
    private List<GoodsCategoryModel> category;
    /**
     * Each GoodsSortModel pairs a display name with a sort type string.
     */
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
