package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Offline (in-store) order row: the common layout, and a tap opens the order detail chosen by the order's trade code.
 */
public class OfflineOrderItemView extends CommonOrderItemView {

    public OfflineOrderItemView(Context context) {
        super(context);
    }

    public OfflineOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
