package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 购物首页接口响应
 */
public class ShoppingIndexModel extends BaseErrorModel implements BaseModel {

    private ShoppingIndexDataModel data;

    public ShoppingIndexDataModel getData() {
        return data;
    }
}
