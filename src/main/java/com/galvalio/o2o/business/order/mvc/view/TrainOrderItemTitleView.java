/*
 * Order title row for train orders; it only supplies the train icon drawable to
 * CommonOrderItemTitleView through getOrderTitleLogo.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

public class TrainOrderItemTitleView extends CommonOrderItemTitleView {

    public TrainOrderItemTitleView(Context context) {
        super(context);
    }
    
    public TrainOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TrainOrderItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.trade_train_icon;
    }

}
