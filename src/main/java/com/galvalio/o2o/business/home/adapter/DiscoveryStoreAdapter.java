/*
 * List adapter for discovery store entries. Each row is a DiscoveryFoodStoreItemView bound by a
 * DiscoveryFoodStoreController created with argument 0.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.DiscoveryFoodStoreController;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.view.DiscoveryFoodStoreItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DiscoveryStoreAdapter extends BaseListAdapter<DiscoveryFoodModel.Data.Store> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return DiscoveryFoodStoreItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // DiscoveryStoreGridAdapter uses the same view and controller but passes 1. That argument
        // and the base class are the only differences between the two.
        return new DiscoveryFoodStoreController(0) ;
    }
}
