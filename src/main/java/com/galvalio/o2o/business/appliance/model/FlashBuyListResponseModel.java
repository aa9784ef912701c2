/*
 * Response model for the flash-sale list, with two parts in data. flash_goods holds an
 * AdInfoEntity and a list of FlashBuyModel goods, which FlashBuyAdRow.buildRows turns into grid
 * rows. new_user_goods is a NewUserItemModel that NewUserModel.create can wrap. The top-level
 * getFlashGoods and getNewUserGoods read through data and return null when it is missing.
 */
package com.galvalio.o2o.business.appliance.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 限时抢购列表
 * */
@SuppressWarnings("rawtypes")
public class FlashBuyListResponseModel extends BaseErrorModel {
    /**
     * 商品
     */
    private DataEntity data;

    /**
     * 商品
     */
    public static class DataEntity implements Serializable{
        /**
         * The snake-case fields are exposed as getFlashGoods and getNewUserGoods.
         */
        private FlashGoodsEntity flash_goods;
        private NewUserItemModel new_user_goods;
        
        
        public FlashGoodsEntity getFlashGoods() {
            return flash_goods;
        }
        
        public NewUserItemModel getNewUserGoods(){
            return new_user_goods;
        }
    }

    /**
     * Times are kept as long values, and the ad id and risk flag as strings; nothing here compares
     * startTime, endTime and serverTime. NewUserItemModel.AdInfoEntity has the same fields but is
     * a separate type, so one cannot be passed where the other is expected.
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
    
    /**
     * The list may be null or empty; FlashBuyAdRow.buildRows returns null in that case.
     */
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
     * Prices are strings, so any arithmetic on finalPrice or oriPrice needs parsing first. Only
     * totalCutAmount is a double, and stockNum and alarmStatus are ints.
     */
    public static class FlashBuyModel implements Serializable{
        private String detailUrl;
        private String goodsPic;
        private String finalPrice;
        private String goodsDesc;
        private String oriPrice;
        private int alarmStatus;
        private int stockNum;
        private String id;
        private String goodsName;
        private double totalCutAmount;
        private String goodsSn;
        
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
    
    public DataEntity getData() {
        return data;
    }
    
    public FlashGoodsEntity getFlashGoods(){
        // Returns null when data is missing; otherwise returns flash_goods, which may be null too.
        return data == null ? null : data.getFlashGoods();
    }
    
    public NewUserItemModel getNewUserGoods () {
        return data == null ? null : data.getNewUserGoods();
    }
}
