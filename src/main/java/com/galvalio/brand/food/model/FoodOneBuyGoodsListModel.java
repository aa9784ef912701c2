/*
 * Holds a one-yuan-buy goods page: a status and a message sit beside data, which wraps an info
 * block about the activity and a list of goods items. The info block carries the activity's timing
 * (start, end and server times, refresh frequency), its current and next scene with display
 * colors, and notification flags. Items carry prices, stock counts and display fields. Items
 * declare a setter for each field, so a caller can build or patch an item in code.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FoodOneBuyGoodsListModel implements BaseModel, Serializable {
    /**
     * status and message sit at the top level, beside data, so a caller can read them even when
     * data is null.
     */
    private int status;
    private String message;
    private GoodsListDataModel data;

    public GoodsListDataModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class GoodsListDataModel implements BaseModel, Serializable {
        private InfoModel info;
        /**
         * Returned as the field itself, so edits to the list are visible through this model; it
         * may be null.
         */
        private List<ListItemModel> list;

        public InfoModel getInfo() {
            return info;
        }

        public List<ListItemModel> getList() {
            return list;
        }

        /**
         * One goods item. Prices stay strings, while the stock counts are ints. With int division,
         * stockNum 12 over totalStockNum 50 gives 0, so cast to double first to get 0.24.
         */
        public static class ListItemModel implements BaseModel, Serializable {
            private String promotionId;
            private String goodsId;//商品id
            private String goodsSn;//编号
            private String goodsName;//名称
            /**
             * secondTitle has both a getter and a setter under its own name here.
             */
            private String secondTitle;
            private String goodsPic;//图片
            private String finalPrice;//活动价格
            private String oriPrice;//原价
            private String detailUrl;//详情
            private String distance;
            private int stockNum;//库存数量
            private int totalStockNum;//商品总数
            /**
             * position has a setter, so a caller can renumber items after loading; nothing here
             * ties it to the item's index in list.
             */
            private int position;//位置
            /**
             * status and timerStatus are separate ints with separate setters, and changing one
             * leaves the other untouched.
             */
            private int status;//商品状态
            /**
             * timerStatus starts at -1 instead of 0, so an item whose timer status is never set
             * reads -1 and can be told apart from an explicit 0.
             */
            private int timerStatus = -1;

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getTimerStatus() {
                return timerStatus;
            }

            public void setTimerStatus(int timerStatus) {
                this.timerStatus = timerStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public void setSecondTitle(String secondTitle) {
                this.secondTitle = secondTitle;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(String finalPrice) {
                this.finalPrice = finalPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public void setOriPrice(String oriPrice) {
                this.oriPrice = oriPrice;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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

            public void setPromotionId(String promotionId) {

            }

            public String getPromotionId() {
                return promotionId;
            }
        }

        /**
         * Activity-level data. Paging (totalCount, offset, limit), timing, status, activityTitle
         * and the notify values are getter-only, while titles, the picture, scene text and colors,
         * nextSceneTime and needSetNotify have setters.
         */
        public static class InfoModel implements BaseModel, Serializable {
            private String promotionId;
            private String title;
            /**
             * title and subTitle are independent strings with their own setters, and activityTitle
             * is a third, getter-only title.
             */
            private String subTitle;
            private String pic;
            private int totalCount;
            private int offset;
            private int limit;
            private String activityTitle;
            private String sceneName;
            /**
             * nextSceneTime is a string, unlike the long startTime, endTime and serverTime, so it
             * cannot be compared with them without parsing.
             */
            private String nextSceneTime;
            private int status;//活动状态
            /**
             * These are raw longs with no unit conversion here; subtracting them, for example
             * endTime 1000000 minus serverTime 400000, gives 600000 in whatever unit they carry.
             */
            private long startTime;
            private long endTime;
            private long serverTime;
            /**
             * refreshFreq is an int with no range check, and it reads 0 when nothing fills it.
             */
            private int refreshFreq;
            /**
             * isNotified and notifyEnabled are getter-only, while needSetNotify can be set, so
             * needSetNotify is the only notification value changed in code.
             */
            private int isNotified;
            private boolean notifyEnabled;
            private boolean needSetNotify;


            /**
             * The scene and title color values are plain strings with no format check here, so
             * whatever text arrives is passed on unchanged to the code that reads it.
             */
            private String sceneNameAlpha;
            private String sceneNameBgColor;
            private String sceneNameColor;
            private String titleColor;

            public String getTitleColor() {
                return titleColor;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public String getSceneNameColor() {
                return sceneNameColor;
            }

            public void setSceneNameColor(String sceneNameColor) {
                this.sceneNameColor = sceneNameColor;
            }

            public String getSceneNameBgColor() {
                return sceneNameBgColor;
            }

            public void setSceneNameBgColor(String sceneNameBgColor) {
                this.sceneNameBgColor = sceneNameBgColor;
            }

            public String getSceneNameAlpha() {
                return sceneNameAlpha;
            }

            public void setSceneNameAlpha(String sceneNameAlpha) {
                this.sceneNameAlpha = sceneNameAlpha;
            }

            public String getNextSceneTime() {
                return nextSceneTime;
            }

            public void setNextSceneTime(String nextSceneTime) { this.nextSceneTime = nextSceneTime;}

            public String getSceneName() {
                return sceneName;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIsNotified() {
                return isNotified;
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

            public long getStartTime() {
                return startTime;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public int getLimit() {
                return limit;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public long getServerTime() {
                return serverTime;
            }

            public int getRefreshFreq() {
                return refreshFreq;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getOffset() {
                return offset;
            }
        }
    }
}
