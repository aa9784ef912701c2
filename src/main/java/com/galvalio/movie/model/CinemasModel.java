/*
 * Holds one page of cinemas from a list response. The data object carries total, limit and offset
 * alongside the cinemas on that page. Each CinemaModel exposes its fields through getters, and
 * isDiscounting turns the is_discounting flag into a boolean. Card tags are DiscountTagItem
 * objects, while promotion, cinema and hall tags are plain strings; this differs from
 * CinemaInfoModel, which converts its tag objects to strings.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 影院列表
 *
 */
public class CinemasModel extends BaseErrorModel implements BaseModel, Serializable {

    private CinemasData data;

    public CinemasData getData() {
        return data;
    }

    /**
     * total, limit and offset are returned exactly as received; nothing here checks that the size
     * of datas agrees with them.
     */
    public class CinemasData implements BaseModel, Serializable {

        private int total;

        private List<CinemaModel> datas;

        private int limit;
        private int offset;

        public List<CinemaModel> getDatas() {
            return datas;
        }

        public int getLimit() {
            return limit;
        }

        public int getOffset() {
            return offset;
        }

        public int getTotal() {
            return total;
        }

    }

    /**
     * Unlike the other nested classes here, this one is static, so it can be created and
     * serialized without an enclosing CinemasModel instance.
     */
    public static class CinemaModel implements BaseModel, Serializable {
        private int id;
        private int group_id;
        private String alias;
        private String full_name;
        private String logo;

        private String address;
        private String phone;
        /**
         * Latitude and longitude are strings here, so parse them before any distance arithmetic.
         */
        private String latitude;
        private String longitude;
        private String city;
        private int city_id;
        private String area;
        private int area_id;

        private int rank;
        private int hall_num;
        private int seat_num;
        private String play_period;
        private String cinema_number;
        private String lowest_price;

        private int status;
        private int is_discounting;
        private int is_refundable;
        private int sync_play_status;
        private String sync_play_time;
        private String store_id;
        private String plaza_id;
        /**
         * distance is text as received; this class does not compute it from latitude and
         * longitude.
         */
        private String distance;
        private String created_at;
        private String updated_at;

        private List<String> promotion_tag;

        private List<DiscountTagItem> card_tag;

        private List<String> cinema_tag;
        private List<String> hall_tag;


        public String getAddress() {
            return address;
        }

        public String getAlias() {
            return alias;
        }

        public String getArea() {
            return area;
        }

        public int getAreaId() {
            return area_id;
        }

        public String getCinemaNumber() {
            return cinema_number;
        }

        public String getCity() {
            return city;
        }

        public int getCityId() {
            return city_id;
        }

        public String getCreatedAt() {
            return created_at;
        }


        public String getDistance() {
            return distance;
        }

        public String getFullName() {
            return full_name;
        }

        public int getGroupId() {
            return group_id;
        }

        public int getHallNum() {
            return hall_num;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw flag value; isDiscounting gives the boolean form.
         */
        public int getIsDiscounting() {
            return is_discounting;
        }

        /**
         * True only when is_discounting is exactly 1; 0, 2 or any other value reads as false.
         */
        public boolean isDiscounting() {
            return 1 == is_discounting;
        }

        /**
         * Raw int flag with no boolean helper, so callers compare the value themselves.
         */
        public int getIsRefundable() {
            return is_refundable;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLogo() {
            return logo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLowestPrice() {
            return lowest_price;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlayPeriod() {
            return play_period;
        }

        public String getPlazaId() {
            return plaza_id;
        }

        public int getRank() {
            return rank;
        }

        public int getSeatNum() {
            return seat_num;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreId() {
            return store_id;
        }

        public int getSyncPlayStatus() {
            return sync_play_status;
        }

        public String getSyncPlayTime() {
            return sync_play_time;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        /**
         * Returns the stored list itself, which may be null; the same holds for the other list
         * getters.
         */
        public List<String> getPromotionTags() {
            return promotion_tag;
        }

        public List<String> getCinemaTags() {
            return cinema_tag;
        }

        public List<String> getHall_tag() {
            return hall_tag;
        }

        /**
         * Despite its name, this returns the card_tag list.
         */
        public List<DiscountTagItem> getDiscounts_tag() {
            return card_tag;
        }
    }

    /**
     * 影院信息list中的优惠信息实体类
     */
    public class DiscountTagItem implements BaseModel, Serializable {

        /**
         * Fields of one card_tag entry; all four are strings with getters and no setters.
         */
        private String id;
        private String tag;
        private String type; // tag的类型
        private String phrase;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getPhrase() {
            return phrase;
        }

        public String getTag() {
            return tag;
        }

    }

}
