/*
 * Typed to ShoppingGoodsDetailModel, with rows that are ShoppingGoodsListItemView views bound by
 * ShoppingGoodsListItemController. It shares its row view with ShoppingGoodsListAdapter and
 * differs only in the binder, so a change to that view affects both lists.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingGoodsListItemController;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingGoodsListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ShoppingGoodsDetailAdapter extends BaseListAdapter<ShoppingGoodsDetailModel> {

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new ShoppingGoodsListItemController();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return ShoppingGoodsListItemView.inflate(parent);
    }

}
