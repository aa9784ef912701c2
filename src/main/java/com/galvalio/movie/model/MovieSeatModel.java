/*
 * Models a seat-map response: the outer object adds a MovieSeatsData body to the inherited error
 * fields, and that body holds hall dimensions, the seat list, the per-order limit, refund flags,
 * any order awaiting payment and recommended seat groups. Each MovieSeatData gives one seat's grid
 * coordinates, labels, type and availability. Most getters return raw fields, while integer flags
 * become booleans by comparing them to 1. Both nested classes are non-static, so each instance
 * keeps a reference to its enclosing object, which is serialized along with it.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description ： 电影选座实体类
 */
public class MovieSeatModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieSeatsData data;

    public MovieSeatsData getData() {
        return data;
    }

    public class MovieSeatsData implements BaseModel, Serializable {
        private long cinema_id;
        private long hall_id;
        private int rowCnt;
        private int columnCnt;
        private List<MovieSeatData> seats;
        private String adId;
        private long start_time;
        private String systemAvailableMsg;
        private int play_refundable;
        private String play_refundable_msg;
        private String provider_conf;
        private String waitPayingOrderTitle;
        private String waitPayingOrder;
        private int limitPerOrder;

        /**
         * Four slots, each null at first; the setter can replace the whole array, including with
         * one of another length.
         */
        private List<MovieSeatData>[] recommendSeats = new List[4];

        private List<MovieSeatData>[] recommendSeatList = new List[4];


        public int getColumnCnt() {
            return columnCnt;
        }

        public int getRowCnt() {
            return rowCnt;
        }

        public int getLimitPerOrder() {
            return limitPerOrder;
        }

        public long getHallId() {
            return hall_id;
        }

        public long getCinemaId() {
            return cinema_id;
        }

        public String getAdId() {
            return adId;
        }

        public long getStartTime() {
            return start_time;
        }

        /**
         * Only the value 1 means refundable; 0, any other number, or a field missing from the data
         * (default 0) gives false.
         */
        public boolean isRefundable() {
            return play_refundable == 1;
        }

        public String getRefundableMsg() {
            return play_refundable_msg;
        }

        /**
         * 返回座位图基础数据
         *
         * @return 影厅座位组
         */
        public List<MovieSeatData> getSeats() {
            // Returns the stored list itself, so a caller's changes are seen by every other holder
            // of this object; null if no seats were filled in.
            return seats;
        }

        public String getProviderConf() {
            return provider_conf;
        }

        /**
         * 系统提示信息
         */
        public String getSystemAvailableMsg() {
            return systemAvailableMsg;
        }

        private SubPromotionCheckModel promotionModel;

        public SubPromotionCheckModel getPromotionModel() {
            return promotionModel;
        }

        public void setPromotionModel(SubPromotionCheckModel promotionModel) {
            this.promotionModel = promotionModel;
        }

        /**
         * 待支付订单提示信息
         */
        public String getOrderMsg() {
            // The getter name differs from its field, as getOrderNum does for waitPayingOrder;
            // both return null when the field was never set.
            return waitPayingOrderTitle;
        }

        /**
         * 待支付订单编号
         */
        public String getOrderNum() {
            return waitPayingOrder;
        }

        public List<MovieSeatData>[] getRecommendSeats() {
            return recommendSeats;
        }

        public void setRecommendSeats(List<MovieSeatData>[] recommendSeats) {
            this.recommendSeats = recommendSeats;
        }

        public List<MovieSeatData>[] getRecommendSeatList() {
            return recommendSeatList;
        }

        public void setRecommendSeatList(List<MovieSeatData>[] recommendSeatList) {
            this.recommendSeatList = recommendSeatList;
        }


    }

    public class MovieSeatData implements BaseModel, Serializable {

        private String seat_id;
        /**
         * Integer grid position, while row and column below are text labels; the two are stored
         * separately and never cross-checked.
         */
        private int x_coord;
        private int y_coord;
        private String row;
        private String column;
        private int type;
        private int available;

        public String getCineSeatId() {
            return seat_id;
        }

        public int getXCoord() {
            return x_coord;
        }

        public int getYCoord() {
            return y_coord;
        }

        public String getRow() {
            return row;
        }

        public String getColumn() {
            return column;
        }

        public int getType() {
            return type;
        }

        /**
         * Same rule as isRefundable: true only when available equals 1.
         */
        public boolean isAvailable() {
            return available == 1;
        }

    }

}
