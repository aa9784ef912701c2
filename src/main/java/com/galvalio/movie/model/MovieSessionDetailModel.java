/*
 * Models the detail response for one screening: the outer object adds a MovieSessionDetail body to
 * the inherited error fields and exposes it through getData. The body gathers cinema and hall
 * identity, movie attributes, schedule times, several price strings, seat counts, promotion and
 * ticket references, and poster images. Its accessors follow the snake_case field names and copy
 * nothing, so callers read and write the stored values directly. Times, dates and prices are kept
 * as strings, and no method here parses or compares them.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MovieSessionDetailModel extends BaseErrorModel implements BaseModel, Serializable{
    /**
     * Null until filled; getData returns the stored reference, so callers must check for null
     * before reading any session field.
     */
    private MovieSessionDetail  data;

    public MovieSessionDetail  getData() {
        return data;
    }

    /**
     * Implements only Serializable, not BaseModel as the outer class does; being a non-static
     * inner class, each instance holds a reference to its enclosing MovieSessionDetailModel.
     */
    public class MovieSessionDetail implements Serializable {
        private int id;
        /**
         * Identifiers here are int, whereas MovieSeatModel keeps cinema and hall ids as long;
         * converting between the two narrows any value above the int range.
         */
        private int cinema_id;
        private String cinema_full_name;
        private int hall_id;
        private String hall_name;
        private int movie_id;
        private String movie_name;
        /**
         * Language, format, dimension and size are free strings; no fixed set of values is checked
         * in this class.
         */
        private String movie_language;
        private String movie_format;
        private String movie_dimensional;
        private String movie_size;
        /**
         * start_time/end_time and play_start_time/play_end_time are separate pairs that nothing
         * here keeps consistent; only the first pair has setters.
         */
        private String start_time;
        private String end_time;
        private String play_start_time;
        private String play_end_time;
        /**
         * show_date and cine_show_date are likewise held apart, and only cine_show_date can be
         * changed through a setter.
         */
        private String show_date;
        private String cine_show_date;
        /**
         * Four price strings plus service_fee; any sum or comparison needs them parsed first, and
         * each is null if the response left it out.
         */
        private String price;
        private String cinema_price;
        private String lowest_price;
        private String ffan_price;
        private String service_fee;
        /**
         * The three seat counts are independent ints; available plus sold is never checked against
         * total.
         */
        private int seat_total_num;
        private int seat_available_num;
        private int seat_selled_num;
        private String promotion_number;
        private String ticket_id;
        private String store_id;
        /**
         * Integer id stored next to the string promotion_number; the two are set and read
         * separately and nothing ties one to the other.
         */
        private int promotion_to_cinema_id;
        private String cinema_title;
        private String cinema_address;
        /**
         * poster and main_poster are separate image fields, and no fallback from one to the other
         * happens here.
         */
        private String poster;
        /**
         * Stored as an int, not a boolean; unlike the refund checks in MovieSeatModel, no helper
         * here maps it to a flag.
         */
        private int can_use_point;
        private String main_poster;

        public int getId() {
            return id;
        }

        /**
         * Setters store values as given with no checks, so a caller can leave the body mixed, for
         * example a new movie_id beside the old movie_name.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getCinema_id() {
            return cinema_id;
        }

        public void setCinema_id(int cinema_id) {
            this.cinema_id = cinema_id;
        }

        public String getCinema_full_name() {
            return cinema_full_name;
        }

        public void setCinema_full_name(String cinema_full_name) {
            this.cinema_full_name = cinema_full_name;
        }

        public int getHall_id() {
            return hall_id;
        }

        public void setHall_id(int hall_id) {
            this.hall_id = hall_id;
        }

        public String getHall_name() {
            return hall_name;
        }

        public void setHall_name(String hall_name) {
            this.hall_name = hall_name;
        }

        public String getMovie_name() {
            return movie_name;
        }

        public void setMovie_name(String movie_name) {
            this.movie_name = movie_name;
        }

        public int getMovie_id() {
            return movie_id;
        }

        public void setMovie_id(int movie_id) {
            this.movie_id = movie_id;
        }

        public String  getMovie_language() {
            return movie_language;
        }

        public void setMovie_language(String movie_language) {
            this.movie_language = movie_language;
        }

        public String getMovie_format() {
            return movie_format;
        }

        public void setMovie_format(String movie_format) {
            this.movie_format = movie_format;
        }

        public String getMovie_dimensional() {
            return movie_dimensional;
        }

        public void setMovie_dimensional(String movie_dimensional) {
            this.movie_dimensional = movie_dimensional;
        }

        public String getMovie_size() {
            return movie_size;
        }

        public void setMovie_size(String movie_size) {
            this.movie_size = movie_size;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCine_show_date() {
            return cine_show_date;
        }

        public void setCine_show_date(String cine_show_date) {
            this.cine_show_date = cine_show_date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCinema_price() {
            return cinema_price;
        }

        public void setCinema_price(String cinema_price) {
            this.cinema_price = cinema_price;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public void setLowest_price(String lowest_price) {
            this.lowest_price = lowest_price;
        }

        public String getFfan_price() {
            return ffan_price;
        }

        public void setFfan_price(String ffan_price) {
            this.ffan_price = ffan_price;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public int getSeat_total_num() {
            return seat_total_num;
        }

        public void setSeat_total_num(int seat_total_num) {
            this.seat_total_num = seat_total_num;
        }

        public int getSeat_available_num() {
            return seat_available_num;
        }

        public void setSeat_available_num(int seat_available_num) {
            this.seat_available_num = seat_available_num;
        }

        public int getSeat_selled_num() {
            return seat_selled_num;
        }

        public void setSeat_selled_num(int seat_selled_num) {
            this.seat_selled_num = seat_selled_num;
        }

        public String getPromotion_number() {
            return promotion_number;
        }

        public void setPromotion_number(String promotion_number) {
            this.promotion_number = promotion_number;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public int getPromotion_to_cinema_id() {
            return promotion_to_cinema_id;
        }

        public void setPromotion_to_cinema_id(int promotion_to_cinema_id) {
            this.promotion_to_cinema_id = promotion_to_cinema_id;
        }

        public String getCinema_title() {
            return cinema_title;
        }

        public void setCinema_title(String cinema_title) {
            this.cinema_title = cinema_title;
        }

        public String getCinema_address() {
            return cinema_address;
        }

        public void setCinema_address(String cinema_address) {
            this.cinema_address = cinema_address;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public int getCan_use_point() {
            return can_use_point;
        }

        public void setCan_use_point(int can_use_point) {
            this.can_use_point = can_use_point;
        }

        public String getMain_poster() {
            return main_poster;
        }

        public void setMain_poster(String main_poster) {
            this.main_poster = main_poster;
        }

        /**
         * play_start_time, play_end_time, show_date and store_id have getters but no setters, so
         * they can only be filled reflectively, for example by a deserializer.
         */
        public String getPlay_start_time() {
            return this.play_start_time;
        }

        public String getPlay_end_time() {
            return this.play_end_time;
        }

        public String getShow_date() {
            return this.show_date;
        }

        public String getStore_id() {
            return this.store_id;
        }
    }
}
