/*
 * Order title row for transit card orders; its one change is supplying icon_transit_card_order as
 * the logo drawable through CommonOrderItemTitleView's getOrderTitleLogo hook.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

public class TransitCardOrderItemTitleView extends CommonOrderItemTitleView {

    public TransitCardOrderItemTitleView(Context context) {
        super(context);
    }

    public TransitCardOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitCardOrderItemTitleView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_transit_card_order;
    }

}
