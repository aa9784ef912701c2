/*
 * Lists supermarkets, pairing a SuperMarketListItemView per row with a new
 * SuperMarketListItemController, which fills the store image, name, address and distance and opens
 * the store's goods list on an image tap.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.controller.SuperMarketListItemController;
import com.galvalio.o2o.business.supermarket.mvc.view.SuperMarketListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SuperMarketListAdapter extends BaseListAdapter<SuperMarketListItemModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return SuperMarketListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // One controller per call; viewType is not used.
        return new SuperMarketListItemController();
    }
}
