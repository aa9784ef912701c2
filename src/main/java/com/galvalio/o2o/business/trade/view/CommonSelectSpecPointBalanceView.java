package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The member's available points, shown on the spec page of point orders.
 */
public class CommonSelectSpecPointBalanceView extends LinearLayout {

    private TextView pointView;

    public CommonSelectSpecPointBalanceView(Context context) {
        super(context);
        initView();
    }

    public CommonSelectSpecPointBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        pointView = new TextView(getContext());
        addView(pointView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPoint(double point) {
        pointView.setText("可用积分：" + (long) point);
    }
}
