/*
 * Feeds AutoScrollContentListItemModel items into rows by overriding two BaseListAdapter hooks.
 * One inflates an AutoScrollContentItemView into the parent and the other returns a fresh
 * AutoScrollContentItemController. Neither hook looks at viewType, so every row gets the same view
 * and binder.
 */
package com.galvalio.o2o.business.sales.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.sales.model.AutoScrollContentListItemModel;
import com.galvalio.o2o.business.sales.mvc.holder.AutoScrollContentItemController;
import com.galvalio.o2o.business.sales.mvc.view.AutoScrollContentItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * @desc  一直滚动视图适配器
 */
public class AutoScrollContentAdapter extends BaseListAdapter<AutoScrollContentListItemModel>{

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return AutoScrollContentItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new AutoScrollContentItemController();
    }
}
