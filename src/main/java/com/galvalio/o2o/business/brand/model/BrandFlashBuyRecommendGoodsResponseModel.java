package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Wrapper for the recommended flash-buy goods response.
 */
public class BrandFlashBuyRecommendGoodsResponseModel extends BaseErrorModel implements b_2, Serializable
{
    private BrandFlashBuyRecommendGoodsResponseDataModel data;

    public BrandFlashBuyRecommendGoodsResponseDataModel getData()
    {
        return data;
    }
}
