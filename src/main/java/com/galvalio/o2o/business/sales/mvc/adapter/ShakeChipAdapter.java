/*
 * Shows ShakeChipItemModel items for the collect-card result page. Each row inflates a
 * ShakeCollectChipItemView and is bound by a new ShakeChipItemController. viewType is ignored by
 * both overrides, so there is a single row layout.
 */
package com.galvalio.o2o.business.sales.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.sales.model.ShakeChipItemModel;
import com.galvalio.o2o.business.sales.mvc.holder.ShakeChipItemController;
import com.galvalio.o2o.business.sales.mvc.view.ShakeCollectChipItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 收集卡中奖收集页面适配器
 */
public class ShakeChipAdapter extends BaseListAdapter<ShakeChipItemModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return ShakeCollectChipItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ShakeChipItemController();
    }

}
