/*
 * Models the response for the list of places. Each entry holds its id, name, address, picture and
 * two coordinate pairs, and getList reaches through the optional data wrapper to the entries. The
 * plaza coordinates are stored as strings but handed out as doubles, with a fallback to 0.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 百货周边优惠列表model
 */
public class BaihuoListResponseModel extends BaseErrorModel{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }
    /**
     * Returns null when data is absent; otherwise returns the plaza list as stored, which may
     * itself be null.
     */
    public List<BaihuoItemEntity> getList(){
        return data == null ? null : data.getPlazaList();
    }

    public static class DataEntity implements Serializable{
        private List<BaihuoItemEntity> plazaList;

        public List<BaihuoItemEntity> getPlazaList() {
            return plazaList;
        }
    }
    public static class BaihuoItemEntity implements Serializable{
        private String plazaId;
        private String plazaName;
        private String address;
        /**
         * The poi coordinates are handed out as raw strings, while the plaza coordinates below are
         * parsed.
         */
        private String poiLong;
        private String poiLat;
        private String plazaPic;
        private String plazaLongitude;
        private String plazaLatitude;

        public String getPlazaId() {
            return plazaId;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public String getAddress() {
            return address;
        }

        public String getPoiLong() {
            return poiLong;
        }

        public String getPoiLat() {
            return poiLat;
        }

        public String getPlazaPic() {
            return plazaPic;
        }

        /**
         * Returns 0 when the string is null or cannot be parsed. For example, "121.47" gives
         * 121.47, while "abc" or null gives 0. A real coordinate of 0 therefore looks the same as
         * a missing one.
         */
        public double getPlazaLongitude() {
            double longitude = 0;
            try {
                if (plazaLongitude != null) longitude = Double.parseDouble(plazaLongitude);
            } catch (NumberFormatException ex) {
            }
            return longitude;
        }

        /**
         * Parses the same way as the longitude, with 0 returned for null or for text that is not a
         * number.
         */
        public double getPlazaLatitude() {
            double latitude = 0;
            try {
                if (plazaLatitude != null) latitude = Double.parseDouble(plazaLatitude);
            } catch (NumberFormatException ex) {
            }
            return latitude;
        }
    }
}
