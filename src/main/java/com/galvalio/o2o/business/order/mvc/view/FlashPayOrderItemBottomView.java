/*
 * Bottom section of a flash-pay order row. It adds nothing to CommonOrderItemBottomView and only
 * gives that behaviour its own type, with the three standard view constructors.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 闪付订单
 */
public class FlashPayOrderItemBottomView extends CommonOrderItemBottomView {

    public FlashPayOrderItemBottomView(Context context) {
        super(context);
    }

    public FlashPayOrderItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayOrderItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
