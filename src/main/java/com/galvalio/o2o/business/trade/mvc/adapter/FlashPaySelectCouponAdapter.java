/*
 * Supplies rows for the flash-pay coupon list: createView inflates a FlashPaySelectCouponItemView
 * under the given parent, and each createBinder call returns a new FlashPaySelectCouponPresenter,
 * with no state held by the adapter.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.model.FlashPayCouponModel;
import com.galvalio.o2o.business.trade.mvc.binder.FlashPaySelectCouponPresenter;
import com.galvalio.o2o.business.trade.mvc.view.FlashPaySelectCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FlashPaySelectCouponAdapter extends BaseListAdapter<FlashPayCouponModel> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {

        return FlashPaySelectCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new FlashPaySelectCouponPresenter();
    }


}
