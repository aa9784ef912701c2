/*
 * Transit card order content row that keeps all of SimpleOrderWithPriceContentView's layout and
 * binding (first product title and image, price, summed count) unchanged.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

public class TransitCardOrderItemContentView extends SimpleOrderWithPriceContentView {

    public TransitCardOrderItemContentView(Context context) {
        super(context);
    }

    public TransitCardOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitCardOrderItemContentView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

}
