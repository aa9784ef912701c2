/*
 * Models the flash-buy list response. Its optional data holds a flash goods block and a new-user
 * goods block. The flash goods block pairs ad info with a list of goods records.
 * FlashBuyTitleModel.buildGroups turns that list into grid groups, and NewUserData wraps the
 * new-user block.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 百货列表 返回model
 */
public class FlashBuyListResponseModel extends BaseErrorModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Returns null when data is absent, so callers can test one value instead of two.
     */
    public FlashGoodsEntity getFlashGoods(){
        return data == null ? null : data.getFlashGoods();
    }
    /**
     * Returns null when data is absent. It returns NewUserItemModel, a class separate from the
     * nested NewUserGoodsEntity.
     */
    public NewUserItemModel getNewUserGoods(){
        return data == null ? null : data.getNewUserGoods();
    }

    public static class FlashGoodsEntity implements Serializable{
        private AdInfoEntity adInfo;
        private List<FlashBuyModel> list;

        public AdInfoEntity getAdInfo() {
            return adInfo;
        }

        public List<FlashBuyModel> getList() {
            return list;
        }
    }

    /**
     * The start, end and server times are longs and stay 0 if no value is assigned. This type has
     * the same fields as NewUserItemModel.AdInfoEntity, but the two types cannot be used in place
     * of each other.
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

    /**
     * The original and final prices are strings, while the cut amount is a double and the stock
     * count an int, so any arithmetic across them needs parsing.
     */
    public static class FlashBuyModel implements Serializable{
        private String id;
        private String goodsName;
        private String goodsDesc;
        private String goodsPic;
        private String detailUrl;
        private String oriPrice;
        private double totalCutAmount;
        private int stockNum;
        private String finalPrice;
        private String goodsSn;
        private int alarmStatus;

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

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The snake_case fields are exposed through camel-case getters, and either one may be null.
     */
    public static class DataEntity implements Serializable{
        private FlashGoodsEntity flash_goods;
        private NewUserItemModel new_user_goods;

        public FlashGoodsEntity getFlashGoods() {
            return flash_goods;
        }

        public NewUserItemModel getNewUserGoods() {
            return new_user_goods;
        }
    }

    public static class NewUserGoodsEntity implements Serializable{

    }
}
