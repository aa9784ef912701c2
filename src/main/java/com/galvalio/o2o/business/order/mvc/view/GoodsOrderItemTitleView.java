/*
 * Header of a goods order row. Only the logo differs from CommonOrderItemTitleView:
 * icon_trading_order, which the delivery header also uses.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 商品订单头部
 */
public class GoodsOrderItemTitleView extends CommonOrderItemTitleView {

    public GoodsOrderItemTitleView(Context context) {
        super(context);
    }

    public GoodsOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsOrderItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_trading_order;
    }

}
