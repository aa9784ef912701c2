/*
 * Life pay version of the shared order row header; it only provides the life order icon as the
 * header logo and inherits the rest.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

public class LifePayOrderItemTitleView extends CommonOrderItemTitleView {

    public LifePayOrderItemTitleView(Context context) {
        super(context);
    }

    public LifePayOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifePayOrderItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_life_order;
    }
}
