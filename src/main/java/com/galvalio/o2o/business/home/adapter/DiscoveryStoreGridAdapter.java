/*
 * Multi-type adapter for the same store entries as DiscoveryStoreAdapter. It reuses
 * DiscoveryFoodStoreItemView but builds its controller with argument 1.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.DiscoveryFoodStoreController;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.view.DiscoveryFoodStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 发现----门店[p2用于坑位中]
 */
public class DiscoveryStoreGridAdapter extends BaseMultiTypeAdapter<DiscoveryFoodModel.Data.Store> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return DiscoveryFoodStoreItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is ignored, so every item gets this same pairing of view and binder.
        return new DiscoveryFoodStoreController(1) ;
    }
}
