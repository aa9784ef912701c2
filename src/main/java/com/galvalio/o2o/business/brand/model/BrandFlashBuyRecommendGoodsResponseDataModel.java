/*
 * Holds the promotion info and goods list of a flash-buy recommendation; both fields are
 * package-private and default to null, so either getter can return null.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandFlashBuyRecommendGoodsResponseDataModel implements BaseModel, Serializable
{
    BrandFlashBuyRecommendGoodsResponseInfoModel info;

    List<BrandFlashBuyRecommendGoodsItemModel> list;

    public BrandFlashBuyRecommendGoodsResponseInfoModel getInfo()
    {
        return info;
    }

    public List<BrandFlashBuyRecommendGoodsItemModel> getList()
    {
        return list;
    }
}
