/*
 * Top level of the recommended-goods response: BaseErrorModel plus a data object holding the
 * promotion info and the item list.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 快闪购推荐接口返回数据模型
 */
public class BrandFlashBuyRecommendGoodsResponseModel extends BaseErrorModel implements BaseModel,Serializable{
     
    private BrandFlashBuyRecommendGoodsResponseDataModel data;

    public BrandFlashBuyRecommendGoodsResponseDataModel getData() {
        return data;
    }

}
