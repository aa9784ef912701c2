package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Parking order row: the common layout, and a tap opens the order detail chosen by the order's trade code.
 */
public class ParkingOrderItemView extends CommonOrderItemView {

    public ParkingOrderItemView(Context context) {
        super(context);
    }

    public ParkingOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkingOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
