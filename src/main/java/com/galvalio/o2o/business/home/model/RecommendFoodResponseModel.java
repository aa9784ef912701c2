/*
 * Models a response that holds recommended items. getData returns a Data block with two counts and
 * a list of RecommendItemModel entries. Each entry keeps fields for ordinary goods, coupons and
 * product trials side by side. Most fields are private and read-only from outside, but some item
 * fields also have setters, so callers can change titles, pictures, prices, timestamps and the
 * detail link after parsing. Error fields come from BaseErrorModel.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RecommendFoodResponseModel extends BaseErrorModel {
    /**
     * Has no setter, so only code in this class or reflection-based parsing can fill it; getData
     * returns null until then.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an enclosing response instance; all three fields
     * are exposed read-only.
     */
    public static class Data implements Serializable {

        /**
         * goodsCnt and count are separate counters, and each stays 0 when never assigned.
         */
        private int goodsCnt;
        private int count;
        /**
         * getList returns this same list reference, so changes made through it affect this Data
         * object.
         */
        private List<RecommendItemModel> list;

        public int getGoodsCnt() {
            return goodsCnt;
        }

        public int getCount() {
            return count;
        }

        public List<RecommendItemModel> getList() {
            return list;
        }

        /**
         * One recommended entry whose fields fall into groups: goods (title, prices, sold count),
         * coupons (coupon number, type, business, validity window) and trials (product_* fields,
         * apply count, winner flag, trial link); nothing in this class chooses which group
         * applies.
         */
        public static class RecommendItemModel implements BaseModel, Serializable {
            private String ntype;
            private String detailUrl;
            /**
             * Public and also returned by getType, so it can be read or written directly without a
             * setter.
             */
            public String type;
            private String id;
            private String title;
            private String subtitle;
            private String icon;
            private String pic;
            /**
             * Prices use mixed types: oriPrice, origin_price and product_price are ints while
             * price and marketPrice are strings, so arithmetic across them needs conversion first.
             */
            private int oriPrice;
            private String price;
            private String storePic;
            /**
             * Timestamps are stored as longs and this class never converts them; the getters
             * return them unchanged.
             */
            private long startTimeStamp;
            private long endTimeStamp;
            private int soldNum;
            private String marketPrice;
            private String couponNum;
            private int couponTypeId;
            private int businessId;
            private int validPeriodType;
            private int validRelativeDate;
            private long validStartTimeStamp;
            private long validEndTimeStamp;
            /**
             * Kept as the raw string, and getDistanceOri returns it without formatting.
             */
            private String distance;
            private String product_name;
            private String product_sub_name;
            private String product_id;
            private String trial_id;
            private String product_pic;
            private int origin_price;
            private int product_price;
            private String apply_num;
            /**
             * Stored as an int rather than a boolean and returned unchanged by getIs_winner.
             */
            private int is_winner;
            private String trial_url;

            public int getSoldNum() {
                return soldNum;
            }

            public String getDistanceOri() {
                return distance;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_sub_name() {
                return product_sub_name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getTrial_id() {
                return trial_id;
            }

            public String getProduct_pic() {
                return product_pic;
            }

            public int getProduct_price() {
                return product_price;
            }

            public int getOrigin_price() {
                return origin_price;
            }

            public String getApply_num() {
                return apply_num;
            }

            public int getIs_winner() {
                return is_winner;
            }

            public String getTrial_url() {
                return trial_url;
            }

            public String getType() {
                return type;
            }

            public int getBusinessId() {
                return businessId;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public int getCouponTypeId() {
                return couponTypeId;
            }

            public long getEndTimeStamp() {
                return endTimeStamp;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getNtype() {
                return ntype;
            }

            public int getOriPrice() {
                return oriPrice;
            }

            /**
             * Setters exist only for oriPrice, pic, startTimeStamp, storePic, subtitle, title, the
             * validity fields and detailUrl; endTimeStamp and the coupon, trial and product fields
             * have getters only.
             */
            public void setOriPrice(int oriPrice) {
                this.oriPrice = oriPrice;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPrice() {
                return price;
            }

            public long getStartTimeStamp() {
                return startTimeStamp;
            }

            public void setStartTimeStamp(long startTimeStamp) {
                this.startTimeStamp = startTimeStamp;
            }

            public String getStorePic() {
                return storePic;
            }

            public void setStorePic(String storePic) {
                this.storePic = storePic;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getValidEndTimeStamp() {
                return validEndTimeStamp;
            }

            public void setValidEndTimeStamp(long validEndTimeStamp) {
                this.validEndTimeStamp = validEndTimeStamp;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public void setValidPeriodType(int validPeriodType) {
                this.validPeriodType = validPeriodType;
            }

            public int getValidRelativeDate() {
                return validRelativeDate;
            }

            public void setValidRelativeDate(int validRelativeDate) {
                this.validRelativeDate = validRelativeDate;
            }

            public long getValidStartTimeStamp() {
                return validStartTimeStamp;
            }

            public void setValidStartTimeStamp(long validStartTimeStamp) {
                this.validStartTimeStamp = validStartTimeStamp;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }
        }
    }

}
