/*
 * Item view for a flash-pay order row. Nothing in CommonOrderItemView changes except the row
 * layout, which getLayoutId returns as layout_flashpay_order_item_view.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 闪付订单ItemView
 */
public class FlashPayOrderItemView extends CommonOrderItemView {

    public FlashPayOrderItemView(Context context) {
        super(context);
    }

    public FlashPayOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flashpay_order_item_view;
    }

}
