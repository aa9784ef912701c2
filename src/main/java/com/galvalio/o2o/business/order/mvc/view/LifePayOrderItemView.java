/*
 * Life pay order row that gives the shared order item view a life pay layout resource and its own
 * item click listener, inheriting everything else.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class LifePayOrderItemView extends CommonOrderItemView {

    public LifePayOrderItemView(Context context) {
        super(context);
    }

    public LifePayOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifePayOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_life_pay_order_item_view;
    }

    @Override
    protected OnClickListener getItemActionListener() {
        // Every call returns a fresh LifePayOrderItemView$1 holding a reference to this view.
        return new LifePayOrderItemView$1(this);
    }
}
