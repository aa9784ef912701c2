/*
 * Supplies rows for the cart's recommended items: createView inflates a CartRecommendItemView
 * under the given parent, and each createBinder call returns a new CartRecommendController, with
 * no state kept in the adapter itself.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.model.CartListRecommendItemModel;
import com.galvalio.o2o.business.trade.mvc.binder.CartRecommendController;
import com.galvalio.o2o.business.trade.mvc.view.CartRecommendItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CartRecommendAdapter extends BaseListAdapter<CartListRecommendItemModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {

        return CartRecommendItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {

        return new CartRecommendController();
    }
}
