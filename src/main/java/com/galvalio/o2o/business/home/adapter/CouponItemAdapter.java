/*
 * Renders CouponItemModel.Item rows with HomeGoshoppingCouponItemView. It passes a type chosen at
 * construction into every HomeGoshoppingCouponBinder it creates, so one item layout can serve
 * several coupon lists.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.HomeGoshoppingCouponBinder;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.view.HomeGoshoppingCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CouponItemAdapter extends BaseItemListAdapter<CouponItemModel.Item> {

    /**
     * Fixed once by the constructor; each binder created later receives this same value.
     */
    private int type = 0;
    public CouponItemAdapter(int type) {
        this.type = type;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return HomeGoshoppingCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A new binder is created per call and receives the adapter's type unchanged.
        return new HomeGoshoppingCouponBinder(type);
    }
}
