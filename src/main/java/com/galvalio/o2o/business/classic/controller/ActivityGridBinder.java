/*
 * Fills a custom grid with one ActivityItemView per ActivityItemModel through the GridBinder
 * template. createView makes a fresh item view, and bindItem copies the image, title, date range,
 * id and position onto it. addItemView then appends the view with wrap-content sizing, and the
 * column count goes straight to the base class.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.ViewGroup;

import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.ActivityItemModel;
import com.galvalio.o2o.business.classic.model.ActivityRowModel;
import com.galvalio.o2o.business.classic.view.ActivityItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;

/**
 * @description 活动绑定类
 */
public class ActivityGridBinder extends GridBinder<CustomGridLayout, ActivityRowModel, ActivityItemView, ActivityItemModel> {

    public ActivityGridBinder(int column) {
        super(column);
    }

    @Override
    protected ActivityItemView createView(int index, ActivityItemModel item, CustomGridLayout container) {
        return ActivityItemView.create(container.getContext());
    }

    @Override
    protected void bindItem(ActivityItemView view, ActivityItemModel item, int index, CustomGridLayout container) {
        view.getImageView().loadImage(item.getPic());
        view.getTitleView().setText(item.getTitle());
        // Shows the date range as start and end joined by a hyphen, e.g. start "5.1" and end "5.7"
        // give "5.1-5.7"; both values are concatenated as returned.
        view.getDataView().setText(item.getStartDate() + "-" + item.getEndDate());
        view.setActivityId(item.getId());
        view.setPosition(index);
    }

    @Override
    protected void addItemView(CustomGridLayout container, ActivityItemView view, ActivityItemModel item) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        container.addView(view, new ViewGroup.LayoutParams(-2, -2));
    }
}
