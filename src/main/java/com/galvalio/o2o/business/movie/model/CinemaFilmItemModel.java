package com.galvalio.o2o.business.movie.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * One day of screenings for a film, with the promotions available on that day.
 */
public class CinemaFilmItemModel implements DataModel, Serializable {

    private String date;
    private String date_value;
    private String message;
    private int is_show_msg;
    /**
     * is_discounting marks whether only discounted time slots are shown.
     */
    private int is_discounting;//是否只显示有优惠时段

    private List<SceneItemModel> plays; // contains several seances

    private List<PromotionInfo> promotion_info;

    /**
     * isSelected is UI state for the date selector.
     */
    public boolean isSelected;

    public int getIs_show_msg() {
        return this.is_show_msg;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDate() {
        return this.date;
    }

    public String getDateValue() {
        return this.date_value;
    }

    public List<SceneItemModel> getPlays() {
        return plays;
    }

    public int getIsDiscounting() {
        return is_discounting;
    }

    public List<PromotionInfo> getPromotions() {
        return promotion_info;
    }

    /**
     * A single screening. It is passed between screens as a Serializable argument, so every field
     * must stay serializable.
     */
    public class SceneItemModel implements DataModel, Serializable {

        /**
         * The id of this seance
         */
        private long play_id;
        /**
         * The start time of this seance
         */
        private String start_time;

        /**
         * The end time of this seance
         */
        private String end_time;

        /**
         * GalvaLio app price
         */
        private String ffan_original_price;
        private String ffan_price;

        /**
         * Cinema price of this seance
         */
        private String cinema_price;

        /**
         * The format of this seance
         */
        private String movie_format;

        /**
         * The dimensional of this seance
         */
        private String movie_dimensional;

        /**
         * The size of this seance
         */
        private String movie_size;

        /**
         * The language of this seance
         */
        private String movie_language;

        /**
         * The hall's number of this seance
         */
        private String hall_name;

        /**
         * The user can buy seat number of this seance
         */
        private int seat_available_num;

        /**
         * The total seat number of this seance
         */
        private int seat_total_num;
        /**
         * is_sold is an int flag as sent by the server.
         */
        private int is_sold;
        
        private String original_price;

        private String promotion_number;    //promotion number

        public String cinemaName;

        public String poster;

        public String movieName;

        public long storeId;

        private String show_date;
        
        /**
         * 是否打折
         */
        private int is_discounting;

        /**
         * 是否明日首场
         */
        private int is_tomorrow_play;

        public String getFfan_original_price() {
            return ffan_original_price;
        }

        public String getPromotion_number() {
            return promotion_number;
        }

        /**
         * @return the CinemaFilm_id
         */
        public long getPlayId() {
            return this.play_id;
        }

        /**
         * @return the CinemaFilm_startTime
         */
        public String getStartTime() {
            return this.start_time;
        }

        /**
         * @return the CinemaFilm_end_time
         */
        public String getEndTime() {
            return this.end_time;
        }

        /**
         * @return the ffan_price
         */
        public String getFfanPrice() {
            return ffan_price;
        }

        /**
         * @param ffan_price the ffan_price to set
         */
        public void setFfan_price(String ffan_price) {
            this.ffan_price = ffan_price;
        }

        /**
         * @return the cinema_price
         */
        public String getCinema_price() {
            return cinema_price;
        }

        /**
         * @return the CinemaFilm_movie_format
         */
        public String getMovieFormat() {
            return movie_format;
        }

        /**
         * @return the CinemaFilm_movie_dimensional
         */
        public String getMovieDimensional() {
            return movie_dimensional;
        }

        /**
         * @return the CinemaFilm_movie_size
         */
        public String getMovieSize() {
            return movie_size;
        }

        /**
         * @return the CinemaFilm_movie_language
         */
        public String getMovieLanguage() {
            return movie_language;
        }

        /**
         * @return the CinemaFilm_hall_name
         */
        public String getHallName() {
            return hall_name;
        }

        /**
         * @return the CinemaFilm_seat_available_num
         */
        public int getSeatAvailableNum() {
            return seat_available_num;
        }

        /**
         * @return the CinemaFilm_seat_totol_num
         */
        public int getSeatTotalNum() {
            return seat_total_num;
        }

        /**
         * @return the CinemaFilm_is_tomorrow_play
         */
        public int getIsTomorrowPlay() {
            return is_tomorrow_play;
        }

        /**
         * @return the CinemaFilm_show_date
         */
        public String getShowDate() {
            return show_date;
        }

        public int getIsDiscounting() {
            return is_discounting;
        }

        public int getIs_sold() {
            return is_sold;
        }

        public String getOriginal_price() {
            return original_price;
        }

        /**
         * Only IMAX gets its size put in front of the dimension, for example "IMAX" + "3D" gives
         * "IMAX3D". Every other screening shows just the dimension. This throws if movie_size is
         * null.
         */
        public String getType() {
            String type = "";
            if (getMovieSize().equals("IMAX")) {
                type = getMovieSize() + getMovieDimensional();
            } else {
                type = getMovieDimensional();
            }
            return type;
        }
    }

    /**
     * A static nested class, so it serializes without an outer instance.
     */
    public static class PromotionInfo implements DataModel, Serializable {
        private String description;
        private String notice;
        private String subject;
        private String tag;

        public String getDescription() {
            return description;
        }

        public String getNotice() {
            return notice;
        }

        public String getSubject() {
            return subject;
        }

        public String getTag() {
            return tag;
        }
    }
}
