/*
 * Supplies coupon rows for a BaseListAdapter, pairing a view inflated from the coupon item layout
 * with a new controller for each binder request.
 */
package com.galvalio.o2o.business.search.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.mvc.controller.AppSearchCouponListItemController;
import com.galvalio.o2o.business.search.mvc.view.AppSearchCouponListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AppSearchCouponListAdapter extends BaseListAdapter {

    @Override
    protected ViewProvider createViewProvider(ViewGroup container, int viewType) {
        return AppSearchCouponListItemView.inflate(container);
    }

    /**
     * A new controller is made on every call and the position is not used, so all rows get the
     * same binder type.
     */
    @Override
    protected BaseBinder createBinder(int dataPosition) {
        return new AppSearchCouponListItemController();
    }

}
