/*
 * Top level of the flash-buy recommendation response: data leads to the info node and the goods
 * list, beside the error fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandFlashBuyRecommendGoodsResponseModel extends BaseErrorModel implements BaseModel, Serializable
{
    private BrandFlashBuyRecommendGoodsResponseDataModel data;

    public BrandFlashBuyRecommendGoodsResponseDataModel getData()
    {
        return data;
    }
}
