/*
 * Describes the promotion behind a flash-buy recommendation: an id, a name, an int status and
 * three long times that default to 0 when unset.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandFlashBuyRecommendGoodsResponseInfoModel implements BaseModel, Serializable
{
    private String promotionId;
    private String promotionName;
    private int promotionStatus;
    private long startTime;
    private long endTime;
    private long serverTime;

    public String getPromotionId()
    {
        return promotionId;
    }

    public String getPromotionName()
    {
        return promotionName;
    }

    public int getPromotionStatus()
    {
        return promotionStatus;
    }

    /**
     * The time getters spell the second word in lower case (getStarttime, getEndtime,
     * getServertime), unlike the fields, so callers must use these exact names.
     */
    public long getStarttime()
    {
        return startTime;
    }

    public long getEndtime()
    {
        return endTime;
    }

    public long getServertime()
    {
        return serverTime;
    }


}
