package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 商品列表和分类接口响应
 */
public class GoodsListAndCategoryData extends BaseErrorModel implements BaseModel {

    private GoodsListAndCategoryModel data;

    public GoodsListAndCategoryModel getData() {
        return data;
    }
}
