/*
 * Adapts one CitySummaryResponseModel.ActivityEntity to the grid item contract: getSpan always
 * reports 1, and each other getter forwards to the wrapped entity, so a null entity passed to the
 * constructor makes those getters throw NullPointerException.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;

public class ActivityItemModel implements GridItemModel {

    private CitySummaryResponseModel.ActivityEntity activity;

    public ActivityItemModel(CitySummaryResponseModel.ActivityEntity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpan() {
        return 1;
    }

    public String getStartDate() {
        return activity.getStartDate();
    }

    public String getId() {
        return activity.getId();
    }

    public String getTitle() {
        return activity.getTitle();
    }

    public String getPic() {
        return activity.getPic();
    }

    public String getEndDate() {
        return activity.getEndDate();
    }

}
