package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 品牌列表接口响应
 */
public class ShoppingBrandDataModel extends BaseErrorModel implements BaseModel {

    private BrandListModel data;

    public BrandListModel getData() {
        return data;
    }
}
