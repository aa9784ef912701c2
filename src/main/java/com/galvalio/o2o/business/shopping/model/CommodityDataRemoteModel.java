package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 门店商品列表接口响应
 */
public class CommodityDataRemoteModel extends BaseErrorModel implements BaseModel {

    private CommodityDataModel data;

    public CommodityDataModel getData() {
        return data;
    }
}
