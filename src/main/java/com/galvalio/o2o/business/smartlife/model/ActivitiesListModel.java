/*
 * Wraps an activity list response: besides what it inherits from BaseErrorModel, it holds a data
 * object whose list gives the ActivitiesListItemModel entries.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 智慧生活三级页-活动列表model
 */
public class ActivitiesListModel extends BaseErrorModel implements Serializable{
    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ActivitiesListModel.
     */
    public class ActivitiesDataModel implements BaseModel, Serializable{
        private List<ActivitiesListItemModel> list;

        public List<ActivitiesListItemModel> getList() {
            return list;
        }
    }

    private ActivitiesDataModel data;

    public ActivitiesDataModel getData() {
        return data;
    }
}
