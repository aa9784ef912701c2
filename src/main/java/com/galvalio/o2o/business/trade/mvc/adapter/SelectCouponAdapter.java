/*
 * Supplies rows for a list of SelectableCoupon entries: createView inflates a SelectCouponItemView
 * under the given parent, and each createBinder call returns a new SelectCouponPresenter, with no
 * state kept in the adapter.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.mvc.binder.SelectCouponPresenter;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.galvalio.o2o.business.trade.mvc.view.SelectCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class SelectCouponAdapter extends BaseListAdapter<SelectableCoupon> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {

        return SelectCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {

        return new SelectCouponPresenter();
    }
}
