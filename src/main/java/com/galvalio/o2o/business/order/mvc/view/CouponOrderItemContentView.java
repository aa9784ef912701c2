/*
 * Content area for coupon order items: it keeps SimpleOrderWithPriceContentView's layout and
 * binding unchanged and returns itself from getView as the view placed in the item.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 订单中间部分
 *
 */
public class CouponOrderItemContentView extends SimpleOrderWithPriceContentView {

    public CouponOrderItemContentView(Context context) {
        super(context);
    }
    
    public CouponOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CouponOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public View getView() {
        return this;
    }
}
