/*
 * Response wrapper for a list of selectable dates, each with a date string, a description and a
 * mutable selection flag.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class CinemaDateModel extends BaseErrorModel implements DataModel, Serializable {

    private List<CinemaDateData> data;

    public List<CinemaDateData> getData() {
        return data;
    }
    
    public CinemaDateData getDefaultItem(){
        // Returns the first date, or null when CollectionUtils.isEmpty reports the list empty, so
        // callers must check the result.
        return !CollectionUtils.isEmpty(data) ? data.get(0) : null;
    }
    
    public class CinemaDateData implements DataModel, Serializable {
        private String date;
        private String desc;
        /**
         * Public and never set in this class, so callers change it.
         */
        public boolean isSelected;

        /**
         * @return the CinemaDate_date
         */
        public String getDate() {
            return date;
        }

        /**
         * @return the CinemaDate_desc
         */
        public String getDesc() {
            return desc;
        }
    }

}
