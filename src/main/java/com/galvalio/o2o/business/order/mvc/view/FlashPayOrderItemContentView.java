/*
 * Content area of a flash-pay order row, built on SimpleOrderItemContentView. Unlike the
 * product-based views, it takes title and image from the store fields of the order itself.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;

/**
 * 闪付订单内容
 */
public class FlashPayOrderItemContentView extends SimpleOrderItemContentView {

    public FlashPayOrderItemContentView(Context context) {
        super(context);
    }

    public FlashPayOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashPayOrderItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null model gives an empty title; otherwise the store name is returned as is.
     */
    @Override
    public String getItemTitle(MyOrderDetailModel model) {
        return model == null ? "" : model.getStoreName();
    }

    /**
     * Same null rule as the title, using the store picture.
     */
    @Override
    protected String getItemImageUrl(MyOrderDetailModel model) {
        return model == null ? "" : model.getStorePic();
    }

}
