/*
 * Keeps FoodSearchListAdapter's keyword-search model type but swaps in the queue row view and
 * controller, so the same models are shown as queue rows.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.brand.food.mvc.controller.FoodQueueListItemController;
import com.galvalio.brand.food.mvc.view.FoodQueueListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FoodQueueListAdapter extends FoodSearchListAdapter {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return FoodQueueListItemView.inflate2(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int position) {
        return new FoodQueueListItemController();
    }
}
