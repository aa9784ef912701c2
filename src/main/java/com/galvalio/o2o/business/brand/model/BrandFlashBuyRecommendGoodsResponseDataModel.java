package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Promotion info and its goods list; either may be null after parsing.
 */
public class BrandFlashBuyRecommendGoodsResponseDataModel implements b_2, Serializable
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
