/*
 * Optional discount section; refresh does nothing here, and the order screen calls it on each
 * amount refresh with the latest calculation result, which may be null.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

public class BaseOrderDiscountDetailView extends FrameLayout {
    public BaseOrderDiscountDetailView(Context context) {
        super(context);
    }

    public void refresh(CreateOrderInfo orderInfo, CalculateOrderResult calculateOrderResult) {

    }
}
