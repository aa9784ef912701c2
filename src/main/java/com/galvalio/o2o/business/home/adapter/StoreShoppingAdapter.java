/*
 * List adapter for store shopping items. Each row gets a StoreShoppingItemView and a new
 * StoreShoppingController built with the type given to the constructor, so every controller from
 * one adapter shares that type regardless of view type.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.StoreShoppingController;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.view.StoreShoppingItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StoreShoppingAdapter extends BaseListAdapter<StoreShoppingModel.Item> {

    /**
     * Fixed at construction and passed unchanged to every controller this adapter creates.
     */
    private int type;

    public StoreShoppingAdapter(int type) {
        this.type = type;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return StoreShoppingItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, StoreShoppingModel.Item> createController(int viewType) {
        return new StoreShoppingController(type);
    }
}
