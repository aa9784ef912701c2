/*
 * Shows the coupons from the cashier arguments in a list, with the current maximum coupon
 * preselected and the total count in the title. Tapping an item stores it as the maximum coupon
 * and reports the updated argument bundle through the pay callback. The title's left button
 * reports the bundle without changing the selection.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.mvc.adapter.CouponAdapter;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Coupon list fragment.
 */
@NBSInstrumented
public class FfpayCouponListFragment extends FfBaseCashierPayFragment implements android.widget.AdapterView.OnItemClickListener {

    private ListView couponListView;
    private FfpayTitleView titleView;
    private CouponAdapter couponAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_coupon_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindLoadingViews();
    }

    /**
     * Binding views.
     */
    private void bindLoadingViews() {
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_coupon_title);
        couponListView = (ListView) mContentView.findViewById(R.id.ffpay_coupon_listview);
        couponAdapter = new CouponAdapter();
        // Preselection comes from the stored maximum coupon, so the list opens with the current
        // choice marked.
        couponAdapter.setSelectedCoupon(cashierArgs.couponData.getMaxCouponInfo());
        couponAdapter.setCoupons(cashierArgs.couponData.getCoupons());
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(this);
        titleView.setOnLeftClickListener(new FfpayCouponListFragment$1(this));
        // The pay_coupon_title string is formatted with the total coupon count.
        titleView.setTitleText(String.format(getString(R.string.pay_coupon_title), cashierArgs.couponData.getTotalCount()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The selection is stored in the shared coupon data before the bundle is built, so the
        // bundle carries the new coupon.
        cashierArgs.couponData.setMaxCouponInfo((FfpayCouponModel.CouponDetail) parent.getItemAtPosition(position));
        getPayCallback().onCouponSelected(buildArgsBundle());
        NBSEventTraceEngine.onItemClickExit();
    }

}
