/*
 * Adapts one activity entity from the detail response into a list item of view type 1, passing its
 * id, title, picture and start and end times straight through.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

/**
 * 活动
 */
public class ActivityItem implements BaihuoItem {
    /**
     * Every getter reads through this field, so it must be non-null before any getter is called.
     */
    private BaihuoDetailResponseModel.ActivityEntity activity;

    @Override
    public int getViewType() {
        return 1;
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

    public String getStartTime() {
        return activity.getStartTime();
    }

    public String getEndTime() {
        return activity.getEndTime();
    }
}
