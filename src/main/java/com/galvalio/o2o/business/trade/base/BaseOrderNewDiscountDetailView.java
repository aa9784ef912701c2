/*
 * Base view for the discount-detail area of order creation; subclasses override bindOrderInfo,
 * which by default ignores both the order info and the calculation result.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

/**
 * 使用优惠的详情View
 *
 */
public class BaseOrderNewDiscountDetailView extends FrameLayout {

    public BaseOrderNewDiscountDetailView(Context context) {
        super(context);
    }

    public void bindOrderInfo(CreateOrderInfo orderInfo, CalculateOrderResult orderResult) {

    }

}
