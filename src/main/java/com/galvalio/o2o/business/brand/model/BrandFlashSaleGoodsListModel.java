/*
 * Models a flash-sale goods list as nested value objects. The top class holds one data node, which
 * holds an info block with a total count and a list of goods items. Unlike the response classes
 * that extend BaseErrorModel, it has no inherited error fields. Some item values have only
 * getters. Others also have setters, so stock, timer status, promotion id, notification state and
 * list position can be changed on an item after it is built.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandFlashSaleGoodsListModel implements BaseModel, Serializable {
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

        public List<ListItemModel> getList() {
            return list;
        }

        public static class InfoModel implements BaseModel, Serializable {
            /**
             * totalCount is stored apart from the list rather than taken from its size, so the two
             * numbers can differ.
             */
            private int totalCount;

            public int getTotalCount() {
                return totalCount;
            }
        }

        /**
         * One goods item. Setters exist for isnotified, stockNum, totalStockNum, timerStatus,
         * promotionId, needSetNotify and position; the other fields are read-only.
         */
        public static class ListItemModel implements BaseModel, Serializable {
            private String goodsId;
            private String goodsName;
            private String goodsSn;
            private String goodsPic;
            private String finalPrice;
            private String oriPrice;
            private String detailUrl;
            private String brandId;
            /**
             * isnotified is an int, while notifyEnabled and needSetNotify are booleans. Only
             * notifyEnabled lacks a setter, so it keeps its built value.
             */
            private int isnotified;
            /**
             * Stock counts are ints here but Strings in BrandFlashSaleStockModel, so moving a
             * count from that model into an item through setStockNum needs parsing first.
             */
            private int stockNum;
            private int totalStockNum;
            private int timerStatus;
            private String promotionId;
            private boolean notifyEnabled;
            private boolean needSetNotify;
            /**
             * position defaults to 0 until setPosition is called, so 0 alone cannot tell a
             * first-row item from one that was never positioned.
             */
            private int position;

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

            public boolean isNotifyEnabled() {
                return notifyEnabled;
            }

            public boolean isNeedSetNotify() {
                return needSetNotify;
            }

            public void setNeedSetNotify(boolean needSetNotify) {
                this.needSetNotify = needSetNotify;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
