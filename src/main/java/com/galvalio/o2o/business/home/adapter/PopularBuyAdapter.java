/*
 * 大家都在买：renders FindGoodsItemModel.Item rows with PopularBuyLvItemView and PopularBuyLvBinder,
 * relying on BaseListAdapter for storage and binding.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.PopularBuyLvBinder;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.view.PopularBuyLvItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 大家都在买的Adapter
 */
public class PopularBuyAdapter extends BaseListAdapter<FindGoodsItemModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return PopularBuyLvItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each created row gets its own binder instance, whatever the view type.
        return new PopularBuyLvBinder();
    }
}
