/*
 * Wraps a response whose data is a list of cinema regions. Each region holds an area id, an area
 * name and a count, all kept as strings and exposed through getters only.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 影院区域
 *
 */
public class CinemaRegionModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Nothing here assigns data, so getData may return null.
     */
    private List<CinemaRegionData> data;

    public List<CinemaRegionData> getData() {
        return data;
    }

    public class CinemaRegionData implements BaseModel, Serializable {

        private String area_id;
        private String area;
        /**
         * count is a String, so callers must parse it before comparing or adding counts.
         */
        private String count;

        public CinemaRegionData(String area_id, String area, String count) {
            this.area_id = area_id;
            this.area = area;
            this.count = count;
        }

        public String getAreaId() {
            return area_id;
        }

        public String getArea() {
            return area;
        }

        public String getCount() {
            return count;
        }
    }

}
