/*
 * Wraps a city list response, where BaseErrorModel carries the status fields and data holds the
 * ActivityCityListItemModel entries.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ActivityCityListResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private ActivityCityListDataModel data;

    public ActivityCityListDataModel getData() {
        return data;
    }

    /**
     * As a non-static inner class, each instance holds a reference to its enclosing response.
     * Neither data nor list is initialized here, so both stay null unless filled.
     */
    public class ActivityCityListDataModel implements BaseModel, Serializable {
        private List<ActivityCityListItemModel> list;

        public List<ActivityCityListItemModel> getList() {
            return list;
        }
    }
}
