/*
 * List adapter for the member's coupons: whatever the view type, each row is a MyCouponItemView
 * inflated into the parent and bound by a MyCouponItemAdapter.
 */
package com.galvalio.o2o.business.coupon.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coupon.model.MyCouponDetailModel;
import com.galvalio.o2o.business.coupon.mvc.adapter.MyCouponItemAdapter;
import com.galvalio.o2o.business.coupon.mvc.view.MyCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MyCouponListAdapter extends BaseListAdapter<MyCouponDetailModel> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int type) {
        return MyCouponItemView.inflate(parent);
    }

    /**
     * A new binder is returned on every call; the type argument is not read.
     */
    @Override
    protected BaseBinder createItemController(int type) {
        return new MyCouponItemAdapter();
    }
}
