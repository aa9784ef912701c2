/*
 * Lists coupon details. Each row's binder marks the row whose coupon number matches the selected
 * coupon. The selection is passed into a binder when it is created, so setSelectedCoupon reaches
 * only binders made after it; setCoupons replaces the data through setData.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.view.ViewGroup;

import java.util.List;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.mvc.binder.CouponBinder;
import com.galvalio.pay.sub.main.mvc.view.FfpayCouponItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CouponAdapter extends BaseListAdapter<FfpayCouponModel.CouponDetail> {

    private FfpayCouponModel.CouponDetail selectedCoupon;

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return FfpayCouponItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        return new CouponBinder(selectedCoupon);
    }

    public void setSelectedCoupon(FfpayCouponModel.CouponDetail selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public void setCoupons(List<FfpayCouponModel.CouponDetail> coupons) {
        setData(coupons);
    }

}
