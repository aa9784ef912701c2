package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 为你推荐商品接口响应
 */
public class GoodsDataModel extends BaseErrorModel implements BaseModel {

    private GoodsListModel data;

    public GoodsListModel getData() {
        return data;
    }
}
