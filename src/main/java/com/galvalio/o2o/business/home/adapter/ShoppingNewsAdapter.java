/*
 * Renders ShoppingNewsItem rows with ShoppingNewsItemView and ShoppingNewsController, using one
 * view type; the inherited BaseListAdapter drives creation and binding.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.ShoppingNewsController;
import com.galvalio.o2o.business.home.model.ShoppingNewsItem;
import com.galvalio.o2o.business.home.view.ShoppingNewsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ShoppingNewsAdapter extends BaseListAdapter<ShoppingNewsItem> {


    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int i) {
        return ShoppingNewsItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each created row receives its own controller instance.
        return new ShoppingNewsController();
    }



}
