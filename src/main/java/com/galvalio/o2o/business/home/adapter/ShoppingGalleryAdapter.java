/*
 * Pairs each StoreSquareModel.Item with a ShoppingGalleryItemView and a ShoppingGalleryController,
 * one view type, storage and binding left to BaseListAdapter.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.ShoppingGalleryController;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.ShoppingGalleryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ShoppingGalleryAdapter extends BaseListAdapter<StoreSquareModel.Item> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return ShoppingGalleryItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Returns a new controller per created row, ignoring the view type.
        return new ShoppingGalleryController();
    }
}
