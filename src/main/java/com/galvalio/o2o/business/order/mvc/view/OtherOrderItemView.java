package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Order row for categories without their own row: the common layout, and a tap opens the order
 * detail chosen by the order's trade code.
 */
public class OtherOrderItemView extends CommonOrderItemView {

    public OtherOrderItemView(Context context) {
        super(context);
    }

    public OtherOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
