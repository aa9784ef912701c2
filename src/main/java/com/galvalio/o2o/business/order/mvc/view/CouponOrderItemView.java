/*
 * Coupon order list item with the same section lookup, click handling and section swapping as
 * CommonOrderItemView, but initView inflates the coupon layout returned by getLayoutId, so the
 * sections come from there.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 电子优惠券
 *
 */
public class CouponOrderItemView extends CommonOrderItemView {
    public CouponOrderItemView(Context context) {
        super(context);
    }

    public CouponOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CouponOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_coupon_order_item_view;
    }
}
