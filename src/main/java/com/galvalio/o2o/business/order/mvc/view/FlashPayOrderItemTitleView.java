/*
 * Header of a flash-pay order row. Only the logo differs from CommonOrderItemTitleView, and it is
 * supplied as icon_pay_order through the getOrderTitleLogo hook.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 闪付订单
 */
public class FlashPayOrderItemTitleView extends CommonOrderItemTitleView {

    public FlashPayOrderItemTitleView(Context context) {
        super(context);
    }

    public FlashPayOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayOrderItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_pay_order;
    }

}
