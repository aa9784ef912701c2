/*
 * Data for new-user goods: a list of GoodsModel, an ad id and an AdInfoEntity, all read-only here.
 * It arrives inside the data of FlashBuyListResponseModel, and NewUserModel wraps it for display.
 * The top-level adId and the one inside adInfo are separate fields, and nothing here keeps them
 * equal.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 新用户商品
 **/
public class NewUserItemModel implements BaseModel,Serializable{
    private List<GoodsModel> goodsList;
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
     * Has the same fields as FlashBuyListResponseModel.AdInfoEntity but is a distinct type, so a
     * value of one cannot stand in for the other without copying.
     */
    public static class AdInfoEntity implements Serializable{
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
