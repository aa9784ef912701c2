/*
 * Header of a delivery order row that keeps CommonOrderItemTitleView as is except for the logo.
 * The logo is icon_trading_order, the same drawable GoodsOrderItemTitleView returns.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 配送订单
 */
public class DeliveGoodsOrderItemTitleView extends CommonOrderItemTitleView {

    public DeliveGoodsOrderItemTitleView(Context context) {
        super(context);
    }

    public DeliveGoodsOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliveGoodsOrderItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_trading_order;
    }

}
