/*
 * Response model for a list of shopping plazas. data wraps plazaList, whose BaihuoItemEntity
 * entries keep every value, coordinates included, as strings. The two plaza coordinate getters
 * turn their strings into doubles, and getList reads the list through data with a null check on
 * data.
 */
package com.galvalio.o2o.business.appliance.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 家电 购物广场列表
 * */
@SuppressWarnings("rawtypes")
public class DianqiResponseModel extends BaseErrorModel {
    private DataEntity data;
    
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

        
        /**
         * poiLong and poiLat are returned as raw strings, unlike the parsed plazaLongitude and
         * plazaLatitude.
         */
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
         * Falls back to 0.0 when plazaLongitude is null (parseDouble then throws
         * NullPointerException) or is not a number. For example, "121.5" gives 121.5 but "abc"
         * gives 0.0, so callers cannot tell a missing value from a real zero.
         */
        public double getPlazaLongitude() {
            double res = 0.0;
            try {
                res = Double.parseDouble(plazaLongitude) ;
            } catch (NumberFormatException | NullPointerException e) {
            }
            return res;
        }

        /**
         * Follows the same rule as getPlazaLongitude: null or unparsable text yields 0.0.
         */
        public double getPlazaLatitude() {
            double res = 0.0;
            try {
                res = Double.parseDouble(plazaLatitude);
            } catch (NumberFormatException | NullPointerException e) {
            }
            return res;
        }
    }
    
    
    public DataEntity getData() {
        return data;
    }
    
    public List<BaihuoItemEntity> getList(){
        // Returns null when data is missing; otherwise returns plazaList, which may also be null.
        return data == null ? null : data.getPlazaList();
    }
}
