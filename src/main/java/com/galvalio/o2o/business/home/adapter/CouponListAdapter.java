/*
 * Multi-type adapter for coupon items that uses a GouwuCouponItemView for each row and a
 * GouwuCouponBinder built with the itemType field.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseMultiTypeAdapter;
import com.galvalio.o2o.business.home.controller.GouwuCouponBinder;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.view.GouwuCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 优惠券
 */

public class CouponListAdapter extends BaseMultiTypeAdapter<CouponItemModel.Item> {

    private int itemType;

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return GouwuCouponItemView.inflate(root);

    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // viewType is ignored, so every row gets the same kind of view and binder.
        return new GouwuCouponBinder(itemType);
    }


}
