/*
 * Order-detail response listing the promotions that can apply to an order, each with price,
 * purchase limits and refund terms. Only the selection flag, number and availability have setters,
 * so the client can mark which promotion is chosen without touching prices.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.movie.model.OverflowCollocationModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 订单详情-活动数据model
 */
public class MovieOrderActivitiesModel extends BaseErrorModel implements BaseModel, Serializable {
    /**
     * Null until filled, so check before iterating.
     */
    private List<MovieOrderActivitiesInfo> data;

    public List<MovieOrderActivitiesInfo> getData() {
        return data;
    }


    /**
     * Static nested class, so it can be created without an enclosing model.
     */
    public static class MovieOrderActivitiesInfo implements BaseModel, Serializable {
        private String number;
        private String price;
        private String originalPrice;
        private String subject;
        /**
         * Availability is kept as a string, not a boolean, so callers compare its text.
         */
        private String isAvailable;
        /**
         * Has both getter and setter, so the client can change the selection after parsing.
         */
        private boolean isSelect;
        /**
         * Reuses the count-limit type from SubPromotionCheckModel, which is non-static, so each
         * limit instance belongs to an enclosing SubPromotionCheckModel.
         */
        private SubPromotionCheckModel.MovieCountLimit limit;
        private String payLimit;
        private String payTypeName;
        private int play_refundable;
        private String play_refundable_msg;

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

        public void setSelect(boolean select) {
            isSelect = select;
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

        /**
         * Name reads "Lay" but it returns play_refundable_msg.
         */
        public String getLay_refundable_msg() {
            return play_refundable_msg;
        }
    }
}
