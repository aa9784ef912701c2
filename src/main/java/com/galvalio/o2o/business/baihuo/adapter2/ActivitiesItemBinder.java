/*
 * Fills an activity row from an ActivityEntity with its picture, title, subtitle and a start–end
 * time range. It then attaches a click listener that holds the entity for use when the row is
 * tapped.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.view.ActivitiesItemView;

public class ActivitiesItemBinder implements ViewBinder<ActivitiesItemView, BaihuoDetailResponseModel.ActivityEntity> {

    @Override
    public void bind(ActivitiesItemView view, final BaihuoDetailResponseModel.ActivityEntity entity) {
        // A null entity leaves the view as it was, including any click listener set by an earlier
        // bind.
        if (null == entity) {
            return;
        }
        view.getImage().setImageUrl(entity.getPic());
        view.getTitle().setText(entity.getTitle());
        view.getSubTitle().setText(entity.getSubtitle());
        // Joins start and end with a spaced dash, e.g. "10:00" and "12:00" give "10:00 - 12:00".
        String time = entity.getStartTime() + " - " + entity.getEndTime();
        view.getTime().setText(time);

        view.setOnClickListener(new ActivitiesItemClickListener(this, entity));
    }
}
