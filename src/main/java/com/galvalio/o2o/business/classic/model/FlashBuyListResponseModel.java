/*
 * Models the flash-sale list response: getData returns a DataEntity, and getFlashGoods reaches
 * through it to a FlashGoodsEntity holding the ad timing info and the goods list. Each goods entry
 * is a FlashBuyModel whose prices stay as strings. Nested classes expose getters only.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 抢购列表
 */
public class FlashBuyListResponseModel extends BaseErrorModel {
    
    public DataEntity getData() {
        return data;
    }

    /**
     * Returns null when data is null instead of throwing; otherwise it returns whatever DataEntity
     * holds in flash_goods, which can itself be null.
     */
    public FlashBuyListResponseModel.FlashGoodsEntity getFlashGoods () {
        return data == null ? null : data.getFlashGoods();
    }

    private DataEntity data;

    public static class DataEntity implements Serializable{
        /**
         * Exposed through getFlashGoods; the field name uses underscores while the getter is camel
         * case.
         */
        private FlashBuyListResponseModel.FlashGoodsEntity flash_goods;
        private FlashBuyListResponseModel.NewUserGoodsEntity new_user_goods;

        public FlashGoodsEntity getFlashGoods(){
            return flash_goods;
        }
    }

    //抢购商品的信息
    public static class FlashGoodsEntity implements Serializable {
        /**
         * Ad timing and identity for the flash-sale batch, kept apart from the goods list in the
         * next field.
         */
        private AdInfoEntity adInfo;
        private List<FlashBuyModel> list;

        public AdInfoEntity getAdInfo() {
            return adInfo;
        }

        public List<FlashBuyListResponseModel.FlashBuyModel> getList() {
            return list;
        }
    }

    /**
     * startTime, endTime and serverTime are longs returned as received, with no unit applied here,
     * and ifRiskCenter stays a string.
     */
    public static class AdInfoEntity implements Serializable {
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

    public static class NewUserGoodsEntity implements Serializable {

    }

    /**
     * One flash-sale goods entry: oriPrice and finalPrice are strings, while totalCutAmount is a
     * double and stockNum and alarmStatus are ints, all returned as stored.
     */
    public static class FlashBuyModel implements Serializable {
        private int alarmStatus;
        private String oriPrice;
        private String goodsSn;
        private int stockNum;
        private String goodsName;
        private String goodsDesc;
        private String goodsPic;
        private String finalPrice;
        private String id;
        private double totalCutAmount;
        private String detailUrl;

        public String getFinalPrice() {
            return finalPrice;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getAlarmStatus() {
            return alarmStatus;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public double getTotalCutAmount() {
            return totalCutAmount;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getGoodsSn() { return goodsSn; }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getId() {
            return id;
        }
    }
}
