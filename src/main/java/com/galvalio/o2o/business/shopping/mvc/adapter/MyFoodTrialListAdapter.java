/*
 * Raw BaseListAdapter that pairs a MyFoodTrialListItemView, made by create(parent), with a new
 * MyFoodTrialListController for each row. viewType is ignored, so all rows share one view and
 * binder type.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.MyFoodTrialListController;
import com.galvalio.o2o.business.shopping.mvc.view.MyFoodTrialListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 我的试吃清单页面的适配器
 */
public class MyFoodTrialListAdapter extends BaseListAdapter {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return MyFoodTrialListItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new MyFoodTrialListController();
    }

}
