package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 购物首页一级分类入口
 */
public class ShoppingIndexCategoryModel extends BaseErrorModel implements BaseModel {

    private String catg1Id;
    private String catg1Name;

    public String getCatg1Id() {
        return catg1Id;
    }

    public String getCatg1Name() {
        return catg1Name;
    }
}
