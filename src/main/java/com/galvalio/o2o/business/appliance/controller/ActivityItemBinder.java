/*
 * Fills an ActivityItemView for one activity-topic entry: background selector, picture, title, a
 * start-end date and the view id. Only the right icon gets the click listener, so tapping the rest
 * of the row does not open the campaign.
 */
package com.galvalio.o2o.business.appliance.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.model.DianqiActivityItem;
import com.galvalio.o2o.business.appliance.view.ActivityItemView;

/**
 * 活动专题 控制层
 */
public class ActivityItemBinder implements ItemBinder<ActivityItemView, DianqiActivityItem> {

    @Override
    public void bind(ActivityItemView item, DianqiActivityItem itemInfo) {
        // There is no null check on itemInfo, so a null entry throws a NullPointerException on the
        // first getter.
        item.setBackgroundResource(R.drawable.profile_item_selector);
        item.getImage().load(itemInfo.getActivityPic());
        item.getTitle().setText(itemInfo.getActivityTitle());
        item.getDate().setText(itemInfo.getStartDate() + "-" + itemInfo.getEndDate());
        // The view's Android id becomes the activity id, so two rows bound to the same activity
        // share an id.
        item.setId(itemInfo.getActivityId());
        item.getRightIcon().setOnClickListener(new ActivityItemClickListener(this, itemInfo));
    }
}
