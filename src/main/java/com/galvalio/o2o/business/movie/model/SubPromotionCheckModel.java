/*
 * Result of checking a promotion while choosing seats: number, price, original price, change flag,
 * message, seat count limit and refund terms.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Description :验证选座时活动的信息
 */
public class SubPromotionCheckModel extends BaseErrorModel implements BaseModel, Serializable {
    private SubPromotionCheckInfo data;

    public SubPromotionCheckInfo getData() {
        return data;
    }


    /**
     * Static nested class with setters for every field except play refund, so callers can rewrite
     * a result after parsing.
     */
    public static class SubPromotionCheckInfo implements Serializable {
        private String number;
        private String price;
        /**
         * Kept as a string, so callers compare its text.
         */
        private String isChange;
        private String message;
        private String originalPrice;
        /**
         * Has no default object; stays null unless the response or setLimit fills it.
         */
        private MovieCountLimit limit;
        private int play_refundable;
        /**
         * Named lay_refundable_msg, unlike play_refundable_msg in the other models.
         */
        private String lay_refundable_msg;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public MovieCountLimit getLimit() {
            return limit;
        }

        public String getPrice() {
            return price;
        }


        public String getIsChange() {
            return isChange;
        }

        public void setIsChange(String isChange) {
            this.isChange = isChange;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }


        public void setLimit(MovieCountLimit limit) {
            this.limit = limit;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPlay_refundable() {
            return play_refundable;
        }

        public void setPlay_refundable(int play_refundable) {
            this.play_refundable = play_refundable;
        }

        public String getLay_refundable_msg() {
            return lay_refundable_msg;
        }

        public void setLay_refundable_msg(String lay_refundable_msg) {
            this.lay_refundable_msg = lay_refundable_msg;
        }
    }

    /**
     * Non-static inner class bound to an enclosing SubPromotionCheckModel; it is also used by
     * MovieOrderActivitiesInfo.
     */
    public class MovieCountLimit implements Serializable {
        /**
         * No setters; absent values stay 0.
         */
        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
