/*
 * Holds the new-user goods block: an ad id, ad info with timing fields, and a list of goods models
 * from the flash-buy package.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 新手item
 */
public class NewUserItemModel implements BaseModel, Serializable {
    /**
     * The ad id is stored here at the top level and also inside adInfo. Each one is read on its
     * own, and nothing here checks that they match.
     */
    private String adId;//广告id
    private AdInfoEntity adInfo;//广告信息
    private List<GoodsModel> goodsList;//商品信息列表

    public List<GoodsModel> getGoodsList() {
        return goodsList;
    }

    public String getAdId() {
        return adId;
    }

    public AdInfoEntity getAdInfo() {
        return adInfo;
    }
    /**
     * This type has the same fields as FlashBuyListResponseModel.AdInfoEntity but is a separate
     * type. The time fields are longs that stay 0 if no value is assigned.
     */
    public static class AdInfoEntity implements Serializable{
        private String adId;
        private String adName;
        private long startTime;
        private long endTime;
        private long serverTime;
        private String ifRiskCenter;

        public long getStartTime() {
            return startTime;
        }

        public String getIfRiskCenter() {
            return ifRiskCenter;
        }

        public String getAdId() {
            return adId;
        }

        public long getServerTime() {
            return serverTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getAdName() {
            return adName;
        }
    }
}
