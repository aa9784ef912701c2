/*
 * Backs a list of plaza activity items: each row view comes from PlazaCouponActivityItemView and
 * is bound by a new PlazaCouponActivityController. getItem routes through getItemAt, so every item
 * read stamps its position onto the item before returning it.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaCouponActivityController;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCouponActivityItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 广场活动列表Adapter
 */

public class ActivityAdapter extends BaseListAdapter {

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return PlazaCouponActivityItemView.inflate(parent);
    }

    /**
     * Casts the entry in dataList and writes its zero-based position as a string, e.g. position 3
     * gives index "3"; the item is changed in place, so its index holds the position it was last
     * read at.
     */
    public PlazaCouponActivityModel.PlazaActivityData.ActivityItem getItemAt(int position) {
        PlazaCouponActivityModel.PlazaActivityData.ActivityItem item = (PlazaCouponActivityModel.PlazaActivityData.ActivityItem) dataList
                .get(position);
        item.setIndex(String.valueOf(position));
        return item;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new PlazaCouponActivityController();
    }
}
