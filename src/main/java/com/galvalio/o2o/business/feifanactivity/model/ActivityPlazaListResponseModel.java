/*
 * Wraps a plaza list response, where BaseErrorModel carries the status fields and data holds the
 * ActivityPlazaListItemModel entries.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ActivityPlazaListResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private ActivityPlazaListDataModel data;

    public ActivityPlazaListDataModel getData() {
        return data;
    }

    /**
     * As a non-static inner class, each instance holds a reference to its enclosing response.
     * Neither data nor list is initialized here, so both stay null unless filled.
     */
    public class ActivityPlazaListDataModel implements BaseModel, Serializable {
        private List<ActivityPlazaListItemModel> list;

        public List<ActivityPlazaListItemModel> getList() {
            return list;
        }
    }
}
