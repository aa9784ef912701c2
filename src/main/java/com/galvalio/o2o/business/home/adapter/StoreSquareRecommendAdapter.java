/*
 * Renders StoreSquareModel.Item entries as a recycler list of HomeGoshoppingRecommendItemContainer
 * views, each bound by a new HomeGoshoppingRecommendBinder, with storage and binding handled by
 * BaseItemListAdapter.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.HomeGoshoppingRecommendBinder;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.shopping.HomeGoshoppingRecommendItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StoreSquareRecommendAdapter extends BaseItemListAdapter<StoreSquareModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return HomeGoshoppingRecommendItemContainer.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A separate binder per created row; the view type is ignored.
        return new HomeGoshoppingRecommendBinder();
    }
}
