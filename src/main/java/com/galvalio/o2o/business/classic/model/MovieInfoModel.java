/*
 * Models the movie section data: two lists of film entries and one list of cinemas, each with
 * public getters and setters. PlayingListBean and BePlayingListBean declare identical fields and
 * accessors, so the list a film sits in is the only difference between them. CinemasBean describes
 * a cinema with location strings, an int distance and two untyped tag lists. Setters store the
 * passed reference as is, so later changes to a list passed in show through the getter.
 */
package com.galvalio.o2o.business.classic.model;

import java.io.Serializable;
import java.util.List;

public class MovieInfoModel implements Serializable{

    /**
     * Films held as PlayingListBean; null until setPlayingList stores a list.
     */
    private List<PlayingListBean> playingList;
    /**
     * Films held as BePlayingListBean; kept separate from playingList even though both bean types
     * carry the same fields.
     */
    private List<BePlayingListBean> bePlayingList;
    /**
     * Cinema entries; no field here links a film in either list to a cinema.
     */
    private List<CinemasBean> cinemas;

    public List<PlayingListBean> getPlayingList() {
        return playingList;
    }

    /**
     * Stores the reference without copying; passing null clears the list.
     */
    public void setPlayingList(List<PlayingListBean> playingList) {
        this.playingList = playingList;
    }

    public List<BePlayingListBean> getBePlayingList() {
        return bePlayingList;
    }

    public void setBePlayingList(List<BePlayingListBean> bePlayingList) {
        this.bePlayingList = bePlayingList;
    }

    public List<CinemasBean> getCinemas() {
        return cinemas;
    }

    public void setCinemas(List<CinemasBean> cinemas) {
        this.cinemas = cinemas;
    }

    /**
     * A film in the playing list; numeric-looking values such as footage and score are kept as
     * strings, while counts and flags are ints.
     */
    public static class PlayingListBean implements Serializable {
        /**
         * id : 634
         * name : 极限特工终极回归
         * summary : The Extraordinary Journey of the Fakir
         * favour_cnt : 0
         * premiere_date : 2018-02-01
         * dimensionals : 2D,3D,IMAX
         * status : 2
         * footage : 120
         * types : 喜剧;动作;战争
         * score : 9
         * attention_id : 4446
         * corner : 上映8天
         * left_days : 23
         * is_sold : 1
         */

        private int id;
        private String name;
        private String summary;
        /**
         * Not listed in the sample above; stays null unless set.
         */
        private String main_poster;
        /**
         * Count held as an int, 0 in the sample; no increment logic exists here.
         */
        private int favour_cnt;
        /**
         * Date kept as unparsed text; no date type or format check is applied here.
         */
        private String premiere_date;
        /**
         * The sample above shows comma-separated values in one string; this class does not split
         * it, so callers parse the separators themselves.
         */
        private String dimensionals;
        private int status;
        /**
         * Kept as a String although the sample shows a whole number, so any arithmetic needs
         * parsing by the caller.
         */
        private String footage;
        /**
         * Like dimensionals, one unsplit string; the sample separates entries with semicolons.
         */
        private String types;
        /**
         * String, not a number: comparing two scores as strings orders them by text, so "10" sorts
         * before "9" because '1' precedes '9'.
         */
        private String score;
        /**
         * Defaults to 0 when never set, the same value the BePlayingListBean sample shows.
         */
        private int attention_id;
        private String corner;
        /**
         * Any int is accepted, including negative values; nothing here checks the range.
         */
        private int left_days;
        /**
         * Flag held as an int, 1 in the sample above; there is no boolean accessor, so callers
         * compare the int.
         */
        private int is_sold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMain_poster() {
            return main_poster;
        }

        public void setMain_poster(String main_poster) {
            this.main_poster = main_poster;
        }

        public int getFavour_cnt() {
            return favour_cnt;
        }

        public void setFavour_cnt(int favour_cnt) {
            this.favour_cnt = favour_cnt;
        }

        public String getPremiere_date() {
            return premiere_date;
        }

        public void setPremiere_date(String premiere_date) {
            this.premiere_date = premiere_date;
        }

        public String getDimensionals() {
            return dimensionals;
        }

        public void setDimensionals(String dimensionals) {
            this.dimensionals = dimensionals;
        }

        /**
         * Returns the raw status int; the sample shows 2 here and 1 in BePlayingListBean, but no
         * constant names these values in this class.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFootage() {
            return footage;
        }

        public void setFootage(String footage) {
            this.footage = footage;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getAttention_id() {
            return attention_id;
        }

        public void setAttention_id(int attention_id) {
            this.attention_id = attention_id;
        }

        public String getCorner() {
            return corner;
        }

        public void setCorner(String corner) {
            this.corner = corner;
        }

        public int getLeft_days() {
            return left_days;
        }

        public void setLeft_days(int left_days) {
            this.left_days = left_days;
        }

        public int getIs_sold() {
            return is_sold;
        }

        public void setIs_sold(int is_sold) {
            this.is_sold = is_sold;
        }
    }

    /**
     * Same field set and accessors as PlayingListBean, declared separately rather than shared, so
     * a change to one class must be repeated in the other to keep both film lists alike.
     */
    public static class BePlayingListBean implements Serializable {
        /**
         * id : 634
         * name : 极限特工终极回归
         * summary : The Extraordinary Journey of the Fakir
         * favour_cnt : 0
         * premiere_date : 2018-02-01
         * dimensionals : 2D,3D,IMAX
         * status : 1
         * footage : 120
         * types : 喜剧;动作;战争
         * score : 9
         * attention_id : 0
         * corner : 上映8天
         * left_days : 23
         * is_sold : 0
         */

        private int id;
        private String name;
        private String summary;
        /**
         * As in PlayingListBean, not listed in the sample above and null unless set.
         */
        private String main_poster;
        private int favour_cnt;
        /**
         * Same unparsed date text as in PlayingListBean.
         */
        private String premiere_date;
        private String dimensionals;
        private int status;
        private String footage;
        private String types;
        private String score;
        private int attention_id;
        private String corner;
        private int left_days;
        private int is_sold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMain_poster() {
            return main_poster;
        }

        public void setMain_poster(String main_poster) {
            this.main_poster = main_poster;
        }

        public int getFavour_cnt() {
            return favour_cnt;
        }

        public void setFavour_cnt(int favour_cnt) {
            this.favour_cnt = favour_cnt;
        }

        public String getPremiere_date() {
            return premiere_date;
        }

        public void setPremiere_date(String premiere_date) {
            this.premiere_date = premiere_date;
        }

        public String getDimensionals() {
            return dimensionals;
        }

        public void setDimensionals(String dimensionals) {
            this.dimensionals = dimensionals;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFootage() {
            return footage;
        }

        public void setFootage(String footage) {
            this.footage = footage;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getAttention_id() {
            return attention_id;
        }

        public void setAttention_id(int attention_id) {
            this.attention_id = attention_id;
        }

        public String getCorner() {
            return corner;
        }

        public void setCorner(String corner) {
            this.corner = corner;
        }

        public int getLeft_days() {
            return left_days;
        }

        public void setLeft_days(int left_days) {
            this.left_days = left_days;
        }

        public int getIs_sold() {
            return is_sold;
        }

        public void setIs_sold(int is_sold) {
            this.is_sold = is_sold;
        }
    }

    /**
     * One cinema entry; location and price stay strings, distance is an int, and the two tag lists
     * are untyped.
     */
    public static class CinemasBean implements Serializable {
        /**
         * id : 22
         * area : 浦东新区
         * area_id : 42
         * group_id : 12
         * lowest_price : 39.80
         * is_discounting : 0
         * distance : 4013
         * corner_tag : 首页
         * cinema_tag : []
         * promotion_tag : []
         */

        private int id;
        /**
         * area is text and area_id a separate int; nothing here keeps the two consistent.
         */
        private String area;
        private int area_id;
        private int group_id;
        private String address;
        /**
         * Logo reference as a string, returned unchanged.
         */
        private String logo;
        /**
         * Price kept as text, "39.80" in the sample, so trailing zeros survive; parse it before
         * comparing amounts.
         */
        private String lowest_price;
        /**
         * Coordinates stay strings; unlike BasePlazaEntity there is no numeric getter or -1
         * fallback here.
         */
        private String latitude;
        private String longitude;
        /**
         * Flag as an int, 0 in the sample; no boolean view is offered.
         */
        private int is_discounting;
        /**
         * int distance, 4013 in the sample; no unit is stated or converted in this class.
         */
        private int distance;
        private String corner_tag;
        private String full_name;
        /**
         * Wildcard lists: the getter yields elements only as Object, and the setter accepts a list
         * of any element type.
         */
        private List<?> cinema_tag;
        private List<?> promotion_tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public void setLowest_price(String lowest_price) {
            this.lowest_price = lowest_price;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getIs_discounting() {
            return is_discounting;
        }

        public void setIs_discounting(int is_discounting) {
            this.is_discounting = is_discounting;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getCorner_tag() {
            return corner_tag;
        }

        public void setCorner_tag(String corner_tag) {
            this.corner_tag = corner_tag;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public List<?> getCinema_tag() {
            return cinema_tag;
        }

        /**
         * Stores the list reference as passed, with no element type check.
         */
        public void setCinema_tag(List<?> cinema_tag) {
            this.cinema_tag = cinema_tag;
        }

        public List<?> getPromotion_tag() {
            return promotion_tag;
        }

        public void setPromotion_tag(List<?> promotion_tag) {
            this.promotion_tag = promotion_tag;
        }
    }
}
