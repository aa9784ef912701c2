/*
 * Top-level response for the page: the error fields come from BaseErrorModel, and the payload sits
 * in data, which has only a getter here.
 */
package com.galvalio.o2o.business.goodsupermarket.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 便利超市、菜市场页面的结果model
 */
public class GoodsuperResultModel extends BaseErrorModel implements BaseModel, Serializable {
     
    
    private GoodsuperDataModel data;
    
    public GoodsuperDataModel getData() {
        return data;
    }

}
