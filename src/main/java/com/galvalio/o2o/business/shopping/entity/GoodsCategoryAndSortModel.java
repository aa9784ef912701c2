/*
 * Pairs the category list with the sort options list; both are read-only here and stay null until
 * assigned from outside these getters.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

//商品分类-排序实体
public class GoodsCategoryAndSortModel extends BaseErrorModel implements BaseModel {
    
    private List<GoodsCategoryModel> category;
    private List<GoodsSortModel> sort;


    public List<GoodsCategoryModel> getCategory() {
        return category;
    }

    public List<GoodsSortModel> getSort() {
        return sort;
    }
    
}
