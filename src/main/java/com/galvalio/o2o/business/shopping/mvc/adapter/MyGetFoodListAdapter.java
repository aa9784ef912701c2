/*
 * Raw BaseListAdapter that pairs a MyGetFoodListItemView from create(parent) with a new
 * MyGetFoodListController for each row. viewType is ignored, so every row uses that same pair.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.MyGetFoodListController;
import com.galvalio.o2o.business.shopping.mvc.view.MyGetFoodListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 我的领取清单页面的适配器
 */
public class MyGetFoodListAdapter extends BaseListAdapter {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return MyGetFoodListItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new MyGetFoodListController();
    }
}
