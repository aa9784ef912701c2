/*
 * New-user flash sale data: a goods list, an ad id and an AdInfoEntity with time bounds. All
 * values are read-only through getters.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailFlashSaleNewUserModel implements BaseModel, Serializable {
    private List<GoodsModel> goodsList;
    /**
     * This ad id is stored separately from adInfo.getAdId(), and no code here keeps the two equal.
     */
    private String adId;
    private AdInfoEntity adInfo;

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
     * Static nested and Serializable but not a BaseModel, so code that handles BaseModel values
     * cannot take it directly.
     */
    public static class AdInfoEntity implements Serializable {

        /**
         * startTime, serverTime and endTime are primitive longs that stay 0 if never assigned.
         * This class does not compare them.
         */
        private long startTime;
        private String ifRiskCenter;
        private String adId;
        private long serverTime;
        private long endTime;
        private String adName;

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
