/*
 * Fills an ActivitiesItemView from one ActivityEntity: picture, title and a start–end date range.
 * It also attaches a click listener that keeps the entity so a click can open that activity.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.view.ActivitiesItemView;

public class ActivitiesItemBinder implements ItemBinder<ActivitiesItemView, DianqiDetailResponseModel.ActivityEntity> {

    @Override
    public void bind(ActivitiesItemView item, DianqiDetailResponseModel.ActivityEntity entity) {
        // A null entity returns without touching the view, so any picture, text or listener from
        // an earlier bind stays in place.
        if (null != entity) {
            item.getImage().load(entity.getPic());
            item.getTitle().setText(entity.getTitle());
            // The dates are joined exactly as the entity gives them, with " - " between. A null
            // date shows as the text null.
            item.getTime().setText(entity.getStartDate() + " - " + entity.getEndDate());
            item.setOnClickListener(new ActivitiesItemClickListener(this, entity));
        }
    }
}
