/*
 * Response wrapper whose data holds the store count, summary and list; getData returns null when
 * unset.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 商品店铺
 * 
 */
public class GoodsStoreResponseModel extends BaseErrorModel implements BaseModel {

    private GoodsStoreData data;

    public GoodsStoreData getData() {
        return data;
    }

}
