/*
 * List adapter for flash-buy goods items. Each row gets a newly inflated FoodFlashBuyListItemView
 * and a controller that binds the item model to it. The category given at construction is passed
 * to every controller this adapter creates.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.mvc.controller.FoodFlashBuyListItemController;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FoodFlashBuyGoodsListAdapter extends BaseListAdapter<FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel> {
    private int category;

    public FoodFlashBuyGoodsListAdapter(int category) {
        this.category = category;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return FoodFlashBuyListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int position) {
        // A new controller on each call, each carrying the same category.
        return new FoodFlashBuyListItemController(category);
    }
}
