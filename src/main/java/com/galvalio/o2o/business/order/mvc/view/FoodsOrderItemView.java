/*
 * Item view for a food order row. CommonOrderItemView does the work, and this class only names
 * layout_foods_order_item_view as the row layout.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

/**
 * 餐饮订单
 */
public class FoodsOrderItemView extends CommonOrderItemView {

    public FoodsOrderItemView(Context context) {
        super(context);
    }

    public FoodsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodsOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_foods_order_item_view;
    }

}
