/*
 * Pairs every row of a BigBrandItemModel.Item list with a BigBrandItemView and a
 * BigBrandItemController, leaving list storage and binding to the BaseListAdapter base class.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.BigBrandItemController;
import com.galvalio.o2o.business.home.model.BigBrandItemModel;
import com.galvalio.o2o.business.home.view.BigBrandItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 大牌适配器
 */
public class BigBrandItemAdapter extends BaseListAdapter<BigBrandItemModel.Item> {
    /**
     * The view type is ignored, so every row is inflated from the same BigBrandItemView layout.
     */
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return BigBrandItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Returns a new controller on each call, so no binder instance is shared between rows.
        return new BigBrandItemController();
    }
}
