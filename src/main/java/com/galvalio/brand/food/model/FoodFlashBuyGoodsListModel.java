/*
 * Holds a parsed flash-buy goods page: a top-level wrapper whose data carries paging info and a
 * list of goods items. The nested classes mirror that structure, and each implements BaseModel and
 * Serializable, so the whole tree can be passed around as one object. Most fields have only
 * getters. ListItemModel adds setters for the notify flag, promotion id, position, notified state,
 * stock counts and timer status, so a caller can update an item in place after loading.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodFlashBuyGoodsListModel implements BaseModel, Serializable {
    /**
     * There is only a getter, so data stays null until reflective deserialization fills it;
     * callers should check it before reaching info or list.
     */
    private GoodsListDataModel data;

    public GoodsListDataModel getData() {
        return data;
    }

    public static class GoodsListDataModel implements BaseModel, Serializable {
        private InfoModel info;
        private List<ListItemModel> list;

        public InfoModel getInfo() {
            return info;
        }

        /**
         * Returns the field itself rather than a copy, so changes made to the returned list are
         * seen through this model; it may be null if nothing filled it.
         */
        public List<ListItemModel> getList() {
            return list;
        }

        /**
         * One goods entry. Prices are kept as strings, so any arithmetic or comparison on them
         * needs parsing by the caller.
         */
        public static class ListItemModel implements BaseModel, Serializable {
            private String promotionId;
            private String goodsId;//商品id
            private String goodsName;//名称
            private String goodsSn;//编号
            private String goodsPic;//图片
            private String finalPrice;//活动价格
            private String oriPrice;//原价
            private String detailUrl;//详情
            /**
             * notifyEnabled has only a getter, while needSetNotify and isnotified also have
             * setters, so the latter two are the notification values a caller can change after
             * loading.
             */
            private boolean notifyEnabled;
            private boolean needSetNotify;
            private int isnotified;
            private String distance;
            private String brandId;
            private String secondTitle;
            private int stockNum;//库存数量
            private int totalStockNum;//商品总数
            private int position;//位置
            /**
             * timerStatus starts at 0 on construction and changes only through setTimerStatus or
             * deserialization.
             */
            private int timerStatus;

            public String getFinalPrice() {return this.finalPrice;}

            public String getBrandId(){
                return this.brandId;
            }

            public int getIsnotified() {
                return isnotified;
            }

            public int getTimerStatus() {
                return timerStatus;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public int getPosition() {
                return position;
            }

            public boolean isNotifyEnabled() {
                return notifyEnabled;
            }

            public boolean isNeedSetNotify() {
                return needSetNotify;
            }

            public void setNeedSetNotify(boolean needSetNotify) {
                this.needSetNotify = needSetNotify;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setIsnotified(int isnotified) {
                this.isnotified = isnotified;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public int getTotalStockNum() {
                return totalStockNum;
            }

            public void setTotalStockNum(int totalStockNum) {
                this.totalStockNum = totalStockNum;
            }

            public void setTimerStatus(int timerStatus) {
                this.timerStatus = timerStatus;
            }

            /**
             * Exposes the secondTitle field under the name getSubTitle; there is no separate
             * subTitle field.
             */
            public String getSubTitle() {
                return secondTitle;
            }

            public String getDistance() {
                return distance;
            }


        }

        /**
         * Paging and refresh settings for the list; every field is getter-only, so the values stay
         * as loaded.
         */
        public static class InfoModel implements BaseModel,Serializable{
            private String promotionId;
            /**
             * totalCount, offset and limit are plain ints with no checks between them, so for
             * example offset 20, limit 10 and totalCount 25 are held exactly as given.
             */
            private int totalCount;
            private int offset;
            private int limit;
            private int refreshFreq;
            private String activityTitle;

            public int getRefreshFreq() {
                return refreshFreq;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getOffset() {
                return offset;
            }

            public int getLimit() {
                return limit;
            }

            public String getActivityTitle() {return activityTitle;}

        }
    }
}
