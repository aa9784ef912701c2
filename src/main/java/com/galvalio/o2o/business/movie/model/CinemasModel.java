/*
 * Response wrapper for a paged cinema list. The payload holds the cinemas of one page together
 * with limit, offset and total. Each CinemaModel carries a cinema's address, location, ids, tags,
 * prices and status fields as received. The class adds no logic beyond plain getters and one
 * discount check.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class CinemasModel extends BaseErrorModel implements DataModel, Serializable {

    private CinemasData data;

    public CinemasData getData() {
        return data;
    }
    
    /**
     * limit, offset and total are kept as received; nothing here checks them against each other or
     * against the size of datas.
     */
    public class CinemasData implements DataModel, Serializable {
        private List<CinemaModel> datas;
        private int limit;
        private int offset;
        private int total;
        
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
     * An inner class of CinemasModel, not of CinemasData, even though CinemasData's list holds its
     * instances; being non-static, each instance needs an enclosing CinemasModel.
     */
    public class CinemaModel implements DataModel, Serializable {
        private String address;
        private String alias;
        private String area;
        private int area_id;
        private String cinema_number;
        private List<String> cinema_tag;
        private String city;
        private int city_id;
        private String created_at;
        /**
         * The distance is a string as received; no unit conversion or parsing is applied here.
         */
        private String distance;
        private String full_name;
        private int group_id;
        private int hall_num;
        private int id;
        private int is_discounting;
        private int is_refundable;
        /**
         * Latitude and longitude are strings here, unlike the doubles in CinemaInfoModel, so
         * callers must parse them before doing arithmetic.
         */
        private String latitude;
        private String logo;
        private String longitude;
        /**
         * The lowest price is kept as a string; no numeric parsing happens here.
         */
        private String lowest_price;
        private String phone;
        private String play_period;
        private String plaza_id;
        private int rank;
        private int seat_num;
        private int status;
        /**
         * store_id is a string here, while CinemaInfoModel keeps it as a long.
         */
        private String store_id;
        private int sync_play_status;
        private String sync_play_time;
        private String updated_at;
        private List<String> promotion_tag;
        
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
         * Returns the raw flag; isDiscounting below turns it into a boolean.
         */
        public int getIsDiscounting() {
            return is_discounting;
        }

        /**
         * True only for the value 1; e.g. 0 or 2 both give false.
         */
        public boolean isDiscounting(){
            return is_discounting == 1;
        }
        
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
         * Returns the list as stored; it stays null unless assigned, and no empty default is
         * supplied.
         */
        public List<String> getPromotionTags() {
            return promotion_tag;
        }
        
        public List<String> getCinemaTags(){
            return cinema_tag;
        }
        
    }
}
