/*
 * Lists the marketing activities offered on the payment confirmation screen. Each
 * MovieOrderActivitiesInfo carries pricing, availability, refund and limit values as received. It
 * also has an isSelect flag, and number and isAvailable have setters, so these can change after
 * loading.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 支付确认界面余营销活动
 *
 */
public class MovieOrderActivitiesModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MovieOrderActivitiesInfo> data;

    public List<MovieOrderActivitiesInfo> getData() {
        return data;
    }

    public static class MovieOrderActivitiesInfo implements BaseModel, Serializable {
        /**
         * Amounts such as price, originalPrice and discountAmount are Strings, and no arithmetic
         * is done on them in this class.
         */
        private String price;
        /**
         * isAvailable is a String, not a boolean. Like isAvailableMessage, it is stored and
         * returned without interpretation here.
         */
        private String isAvailable;
        private String subject;
        private String number;
        private String originalPrice;
        private String payLimit;
        private String payTypeName;
        private String tag;
        /**
         * play_refundable_msg is read through getLay_refundable_msg, so search for that name when
         * tracing its uses.
         */
        private int play_refundable;
        private String play_refundable_msg;

        /**
         * 活动的最大属性张数限制
         */
        private SubPromotionCheckModel.MovieCountLimit limit;

        /**
         * Defaults to false and is accessed through isSelect and setSelect; nothing here clears
         * other entries when one is selected.
         */
        private boolean isSelect; // 是否选择

        // 活动优惠金额
        private String discountAmount;
        // 活动的可用张数限制/重复购买张数限制提示
        private String limitMessage;

        // 不可用原因
        private String isAvailableMessage;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public SubPromotionCheckModel.MovieCountLimit getLimit() {
            return limit;
        }

        public String getPrice() {
            return price;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getSubject() {
            return subject;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPayLimit() {
            return payLimit;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public int getPlay_refundable() {
            return play_refundable;
        }

        public String getLay_refundable_msg() {
            return play_refundable_msg;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getTag() {
            return tag;
        }

        public String getLimitMessage() {
            return limitMessage;
        }

        public String getIsAvailableMessage() {
            return isAvailableMessage;
        }
    }
}
