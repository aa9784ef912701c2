/*
 * Title row for coupon orders, identical to CommonOrderItemTitleView except that the
 * getOrderTitleLogo hook, which bindData calls, supplies the coupon icon as the left logo.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 订单条目title
 *
 */
public class CouponOrderItemTitleView extends CommonOrderItemTitleView {

    public CouponOrderItemTitleView(Context context) {
        super(context);
    }
    
    public CouponOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponOrderItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_coupons;
    }
    
}
