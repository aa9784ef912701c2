/*
 * Response wrapper listing the regions that hold cinemas, each with an area id, an area name and a
 * count, all kept as strings.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class CinemaRegionModel extends BaseErrorModel implements DataModel, Serializable {

    private List<CinemaRegionData> data;

    public List<CinemaRegionData> getData() {
        return data;
    }

    /**
     * A non-static inner class, so creating one from outside needs an enclosing instance, as in
     * model.new CinemaRegionData(id, area, count).
     */
    public class CinemaRegionData implements DataModel, Serializable {
        private String area_id;
        private String area;
        private String count;

        public CinemaRegionData(String area_id, String area, String count) {
            this.area_id = area_id;
            this.area = area;
            this.count = count;
        }

        /**
         * @return the CinemaFilm_area_id
         */
        public String getAreaId() {
            return area_id;
        }

        /**
         * @return the CinemaFilm_area
         */
        public String getArea() {
            return area;
        }

        /**
         * The count stays a string; callers must parse it if they need a number.
         */
        public String getCount() {
            return count;
        }
    }
}
