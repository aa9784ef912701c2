/*
 * Supplies rows for a list of CartCoupon entries: createView inflates a CartSelectCouponItemView
 * under the given parent, and each createBinder call returns a new CartSelectCouponController,
 * with no state kept in the adapter itself.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.model.CartCoupon;
import com.galvalio.o2o.business.trade.mvc.binder.CartSelectCouponController;
import com.galvalio.o2o.business.trade.mvc.view.CartSelectCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CartCouponAdapter extends BaseListAdapter<CartCoupon> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return CartSelectCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new CartSelectCouponController();
    }
}
