/*
 * Base FrameLayout for a delivery info section that adds only a constructor.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseOrderDeliveryInfoView extends FrameLayout {

    public BaseOrderDeliveryInfoView(Context context) {
        super(context);
    }
}
