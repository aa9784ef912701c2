/*
 * Holds serializable response models for a brand-discount goods list. The top level carries data,
 * which pairs an info block with the list of goods items. The info block holds the paging values,
 * the category list, the activity title and the activity timing. A goods item holds the server
 * fields plus position, notifyEnabled and needSetNotify. In these classes only the goods item and
 * the category have setters; the other classes expose their fields through getters alone.
 */
package com.galvalio.o2o.business.brandpreferen.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌折扣List Model
 */
public class BrandDiscountListModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Null when the response carries no data block; callers check before calling getInfo or
     * getList.
     */
    private BrandDiscountData data;

    public BrandDiscountData getData() {
        return data;
    }

    public static class BrandDiscountData implements BaseModel,Serializable{
        /**
         * Paging, categories and activity details shared by every item in list.
         */
        private BrandDiscountInfo info;
        /**
         * The goods items in server order; null when absent.
         */
        private List<BrandDiscountModel> list;

        public BrandDiscountInfo getInfo() {
            return info;
        }
        public List<BrandDiscountModel> getList() {
            return list;
        }
    }

    public static class BrandDiscountInfo implements BaseModel,Serializable{
        /**
         * Paging values as returned by the server; this class only stores them and does no
         * arithmetic with them.
         */
        private int limit;              //返回条数
        private int totalCount;       //总页数
        private int offset;                              //当前页
        private List<BrandDiscountCategory> categories;   //品牌类型
        private String activityTitle;
        /**
         * Timing and status of the activity these goods belong to.
         */
        private ActivityInfo activityInfo;

        public int getLimit() {
            return limit;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getOffset() {
            return offset;
        }

        public List<BrandDiscountCategory> getCategories() {
            return categories;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public ActivityInfo getActivityInfo() {
            return activityInfo;
        }
    }

    /**
     * 活动信息
     */
    public static class ActivityInfo implements BaseModel,Serializable{

        /**
         * Status value stored as received; this class defines no meaning for its codes.
         */
        private int status;
        /**
         * Start, end and server times are kept as longs, so a caller can compare them with
         * serverTime in the same units.
         */
        private long startTime;
        private long endTime;
        private long serverTime;
        /**
         * Activity id; a goods item carries its own promotionId that can be set separately.
         */
        private String promotionId;
        /**
         * Refresh frequency as received, with no unit stated here.
         */
        private int refreshFreq;

        public int getStatus() {
            return status;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public int getRefreshFreq() {
            return refreshFreq;
        }
    }

    /**
     * 品牌list item
     */
    public static class BrandDiscountModel implements BaseModel, Serializable {

        private String goodsId;                     //商品ID
        private String goodsName;                //商品名称
        private String goodsSn;                     //商品货号
        private String goodsPic;                    //商品图片
        /**
         * Both prices are kept as strings, so any arithmetic needs parsing first.
         */
        private String finalPrice;             //商品最终真实价格
        private String oriPrice;                 //商品原价
        private String detailUrl;               //商品详情Url
        private String brandId;                 //品牌id
        /**
         * Writable through setIsnotified, so the stored flag can be changed on the client after
         * the response is read.
         */
        private int isnotified;                    //1是通知，0或其他非定义状态为未通知
        /**
         * Remaining and total stock both have setters, so a caller can update progress without
         * refetching the list.
         */
        private int stockNum;                   //商品剩余量
        private int totalStockNum;          //商品总数,用于进度条
        private int timerStatus;                    // 1:未开始，2：正在进行中，3:已结束
        private String promotionId;

        /**
         * Not among the commented server fields. Position and needSetNotify can be set here, while
         * notifyEnabled has a getter only.
         */
        private int position;
        private boolean notifyEnabled;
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

    /**
     * Unlike the other nested classes it implements only Serializable, not BaseModel, and both of
     * its fields can be set.
     */
    public static class BrandDiscountCategory implements Serializable {

        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
