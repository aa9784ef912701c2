/*
 * Fills an activity list cell with a selectable background, picture, title and a start-end date,
 * and stores the item's id as the view id.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.model.ActivityItem;
import com.galvalio.o2o.business.baihuo.view.ActivityItemView;

public class ActivityItemBinder implements ViewBinder<ActivityItemView, ActivityItem> {

    @Override
    public void bind(ActivityItemView view, ActivityItem item) {
        view.setBackgroundResource(R.drawable.profile_item_selector);
        view.getImage().setImageUrl(item.getPic());
        view.getTitle().setText(item.getTitle());
        // Unlike the activity row there are no spaces around the dash: "10:00" and "12:00" give
        // "10:00-12:00".
        String time = item.getStartTime() + "-" + item.getEndTime();
        view.getDate().setText(time);
        // setId replaces any id the view had with the item's id.
        view.setId(item.getId());
    }
}
