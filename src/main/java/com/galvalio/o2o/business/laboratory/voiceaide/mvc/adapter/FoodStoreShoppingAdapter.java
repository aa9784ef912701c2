/*
 * Supplies a list adapter for food store shopping items, pairing a StoreShoppingItemView inflated
 * into the parent with a binder for each position.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.FoodShoppingController;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodStoreShoppingModel;
import com.galvalio.o2o.business.home.view.StoreShoppingItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FoodStoreShoppingAdapter extends BaseListAdapter<FoodStoreShoppingModel.Item> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return StoreShoppingItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        // A fresh FoodShoppingController is created for every position, so no binder state is
        // shared between rows.
        return new FoodShoppingController();
    }
}
