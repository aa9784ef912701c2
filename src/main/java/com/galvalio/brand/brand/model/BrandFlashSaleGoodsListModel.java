/*
 * Models a flash-sale goods list response: data holds an info block with a total count and a list
 * of goods items. Each goods item has setters for its reminder value, stock numbers, timer status,
 * promotion id, position and needSetNotify, so a loaded item can be updated in place.
 * notifyEnabled and the id, name, picture, price and link fields can only be read.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快闪购商品列表model
 */
public class BrandFlashSaleGoodsListModel  implements BaseModel,Serializable{
    /**
     * This class does not extend BaseErrorModel and declares no status of its own. data is null
     * when nothing was filled, so check it before reaching info or list.
     */
    private GoodsListDataModel data;

    public GoodsListDataModel getData() {
        return data;
    }

    public static class GoodsListDataModel implements BaseModel,Serializable{
        private InfoModel info;
        private List<ListItemModel> list;

        public InfoModel getInfo() {
            return info;
        }

        public List<ListItemModel> getList() {
            return list;
        }


        public static class InfoModel implements BaseModel,Serializable{
            /**
             * Kept separately from list, so nothing here keeps it equal to list.size().
             */
            private int totalCount;

            public int getTotalCount() {
                return totalCount;
            }
        }

        public static class ListItemModel implements BaseModel,Serializable{
            private String goodsId;
            private String goodsName;
            private String goodsSn;
            private String goodsPic;
            /**
             * Both prices are strings, so any arithmetic or ordering needs parsing first.
             */
            private String finalPrice;
            private String oriPrice;
            private String detailUrl;
            private String brandId;
            private String promotionId;
            /**
             * An int reminder value. setIsnotified lets the int that
             * BrandFlashSaleRemindStatusModel carries for the same goodsId be written onto this
             * item.
             */
            private int isnotified;
            /**
             * Stock counts are ints here but strings in BrandFlashSaleStockModel, so copying them
             * through setStockNum and setTotalStockNum needs a parse, and a caller must handle
             * text that is not a number.
             */
            private int totalStockNum;
            private int stockNum;
            /**
             * timerStatus is an int with no fixed set of values in this class, and a missing value
             * reads as 0.
             */
            private int timerStatus;
            /**
             * position has a setter, so it may be assigned after loading; it defaults to 0.
             */
            private int position;
            /**
             * notifyEnabled has no setter, so it keeps whatever value the item was filled with,
             * false by default.
             */
            private boolean notifyEnabled;
            /**
             * needSetNotify defaults to false and is the only boolean on the item that can change
             * after loading.
             */
            private boolean needSetNotify;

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

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getBrandId() {
                return brandId;
            }

            public int getIsnotified() {
                return isnotified;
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

            public int getTimerStatus() {
                return timerStatus;
            }

            public void setTimerStatus(int timerStatus) {
                this.timerStatus = timerStatus;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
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
        }
    }

}
