/*
 * List entry with view type 1 that pairs one ActivityEntity with the PlazaInfoEntity of its plaza.
 * The activity getters read straight through to the entity, and the plaza info is handed back as
 * given.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.ActivityEntity;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.PlazaInfoEntity;
import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

/**
 * 家电缤纷活动
 * 
 */

public class DianqiActivityItem implements ViewTypeItemModel {

    private ActivityEntity activity;
    private PlazaInfoEntity plazaInfo;

    public DianqiActivityItem(ActivityEntity activity, PlazaInfoEntity plazaInfo) {
        this.activity = activity;
        this.plazaInfo = plazaInfo;
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    /**
     * Each activity getter dereferences activity, so the constructor must not receive null for it.
     * plazaInfo is never read here and may be null.
     */
    public String getActivityId() {
        return activity.getId();
    }

    public String getActivityTitle() {
        return activity.getTitle();
    }

    public String getActivityPic() {
        return activity.getPic();
    }
    
    /**
     * Returns the entity's startTime string as is, with no date parsing.
     */
    public String getStartDate() {
        return activity.getStartDate();
    }
    
    public String getEndDate() {
        return activity.getEndDate();
    }
    
    public PlazaInfoEntity getPlazaInfo() {
        return plazaInfo;
    }
}
