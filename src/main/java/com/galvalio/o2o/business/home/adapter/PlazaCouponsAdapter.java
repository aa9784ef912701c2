/*
 * Shows PlazaCouponsModel coupon items in a recycler list. It uses the same
 * HomeGoshoppingCouponItemView layout as the home coupon list, but binds it with
 * GoshoppingCouponBinder and no type argument.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.GoshoppingCouponBinder;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.galvalio.o2o.business.plaza.model.PlazaCouponsModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PlazaCouponsAdapter extends BaseItemListAdapter<PlazaCouponsModel.PlazaCouponsData.CouponsItem> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return HomeGoshoppingCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Returns a new binder on each call, regardless of the view type.
        return new GoshoppingCouponBinder();
    }
}
