/*
 * Response wrapper whose data holds the category, sort and goods lists; getData returns null until
 * data is assigned.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 商品列表
 * 
 */
public class GoodsCategoryResponseModel extends BaseErrorModel implements BaseModel {

    private GoodsCategoryData data;


    public GoodsCategoryData getData() {
        return data;
    }

}
