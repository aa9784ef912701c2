/*
 * List adapter for keyword search results. It pairs each row with a FoodSearchListItemView and a
 * new FoodSearchListItemController; FoodQueueListAdapter extends it and replaces both factory
 * methods.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.food.model.KeyWordSearchDataModel;
import com.galvalio.brand.food.mvc.controller.FoodSearchListItemController;
import com.galvalio.brand.food.mvc.view.FoodSearchListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FoodSearchListAdapter extends BaseListAdapter<KeyWordSearchDataModel> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return FoodSearchListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int position) {
        return new FoodSearchListItemController();
    }
}
