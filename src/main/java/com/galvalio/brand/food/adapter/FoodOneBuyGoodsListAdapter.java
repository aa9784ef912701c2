/*
 * List adapter for one-buy goods items. Each row gets a newly inflated FoodOneBuyListItemView and
 * its own FoodOneBuyListItemController to bind the item model.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.brand.food.mvc.controller.FoodOneBuyListItemController;
import com.galvalio.brand.food.view.FoodOneBuyListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FoodOneBuyGoodsListAdapter extends BaseListAdapter<FoodOneBuyGoodsListModel.GoodsListDataModel.ListItemModel> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return FoodOneBuyListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int position) {
        // A fresh controller for each row, so rows share no binder state.
        return new FoodOneBuyListItemController();
    }
}
