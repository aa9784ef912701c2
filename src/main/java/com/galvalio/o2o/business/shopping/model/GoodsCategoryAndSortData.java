package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryAndSortModel;

/**
 * 商品分类及排序接口响应
 */
public class GoodsCategoryAndSortData extends BaseErrorModel implements BaseModel {

    private GoodsCategoryAndSortModel data;

    public GoodsCategoryAndSortModel getData() {
        return data;
    }
}
