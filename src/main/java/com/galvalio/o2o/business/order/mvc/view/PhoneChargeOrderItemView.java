package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Phone charge order row: the common layout, and a tap opens the order detail chosen by the order's trade code.
 */
public class PhoneChargeOrderItemView extends CommonOrderItemView {

    public PhoneChargeOrderItemView(Context context) {
        super(context);
    }

    public PhoneChargeOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneChargeOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View.OnClickListener getItemActionListener() {
        return new PhoneChargeOrderItemView$1(this);
    }
}
