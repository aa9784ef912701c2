/*
 * Base for the product section; the order screen always adds it and calls setProductData once with
 * the argument order.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

public abstract class BaseOrderDetailView extends FrameLayout {
    public BaseOrderDetailView(Context context) {
        super(context);
    }

    public abstract void setProductData(CreateOrderInfo orderInfo);
}
