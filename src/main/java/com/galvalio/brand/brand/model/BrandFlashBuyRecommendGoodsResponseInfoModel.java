/*
 * Carries the promotion behind a flash-buy recommendation: id, name, an int status, and long
 * start, end and server times.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 快闪购推荐接口返回数据模型
 */
public class BrandFlashBuyRecommendGoodsResponseInfoModel implements BaseModel,Serializable {

    private String promotionId;
    private String promotionName;
    private int promotionStatus;
    /**
     * All three times are longs with no unit set in this class, so any comparison between them
     * must assume they share one clock and unit.
     */
    private long startTime;
    private long endTime;
    private long serverTime;

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
