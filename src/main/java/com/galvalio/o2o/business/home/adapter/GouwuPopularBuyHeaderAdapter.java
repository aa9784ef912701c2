/*
 * Multi-type adapter for goods items in a popular-buy list. Each item is shown in a
 * GouwuPopularBuyHeaderItemView and bound by a new PopularBuyTopBinder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.PopularBuyTopBinder;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.view.GouwuPopularBuyHeaderItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 发现--精选达人爆品
 */

public class GouwuPopularBuyHeaderAdapter extends BaseMultiTypeAdapter<FindGoodsItemModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return GouwuPopularBuyHeaderItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is not read, so every item gets this same binder type.
        return new PopularBuyTopBinder() ;
    }
}
