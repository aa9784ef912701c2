/*
 * Seat-map response for one showing: a rows-by-columns grid with per-order limits, hall, cinema
 * and start time, refund terms and a list of seats with coordinates and availability. An optional
 * promotion check result can be attached after parsing through its setter.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MovieSeatModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieSeatsData data;

    public MovieSeatsData getData() {
        return data;
    }

    public class MovieSeatsData implements BaseModel, Serializable {
        /**
         * Grid size; seat coordinates are meant to fall within columnCnt by rowCnt.
         */
        private int columnCnt;
        private int rowCnt;
        /**
         * Most seats one order may take.
         */
        private int limitPerOrder;
        private long hall_id;
        private long cinema_id;
        private long start_time;
        private String adId;
        private String provider_conf;
        private int play_refundable;
        private String play_refundable_msg;
        private String systemAvailableMsg;
        private List<MovieSeatData> seats;
        /**
         * The only settable field, so a promotion result can be attached later.
         */
        private SubPromotionCheckModel promotionModel;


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
         * True only when play_refundable is exactly 1; 0, 2 or any other value gives false.
         */
        public boolean isRefundable() {
            return play_refundable == 1 ? true : false;
        }

        public String getRefundableMsg() {
            return play_refundable_msg;
        }

        public List<MovieSeatData> getSeats() {
            return seats;
        }

        public String getProviderConf() {
            return provider_conf;
        }

        public String getSystemAvailableMsg() {
            return systemAvailableMsg;
        }

        public SubPromotionCheckModel getPromotionModel() {
            return promotionModel;
        }

        public void setPromotionModel(SubPromotionCheckModel promotionModel) {
            this.promotionModel = promotionModel;
        }
    }

    /**
     * Non-static inner class, so each seat holds a reference to its enclosing MovieSeatModel.
     */
    public class MovieSeatData implements BaseModel, Serializable {
        private String seat_id;
        /**
         * Grid position, separate from the row and column label strings.
         */
        private int x_coord;
        private int y_coord;
        private int type;
        private int available;
        private String row;
        private String column;

        /**
         * Returns seat_id despite the getter's name.
         */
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
         * Only an available value of 1 counts as free; any other value means taken.
         */
        public boolean isAvailable() {
            return available == 1 ? true : false;
        }

    }
}
