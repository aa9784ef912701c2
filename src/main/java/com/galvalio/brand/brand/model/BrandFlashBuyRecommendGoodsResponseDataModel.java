/*
 * Groups a recommended-goods response's promotion info with its product list. Both fields have
 * package access and otherwise go through getters; each is null when absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快闪购推荐接口返回data数据模型
 */
public class BrandFlashBuyRecommendGoodsResponseDataModel implements BaseModel,Serializable {
    BrandFlashBuyRecommendGoodsResponseInfoModel info;
    List<BrandFlashBuyRecommendGoodsItemModel> list;

    public BrandFlashBuyRecommendGoodsResponseInfoModel getInfo() {
        return info;
    }


    public List<BrandFlashBuyRecommendGoodsItemModel> getList() {
        return list;
    }

}
