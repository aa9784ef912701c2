package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;

/**
 * 通用订单实付金额: one line with the amount to pay, and the button that submits the order.
 */
public class CommonOrderPayDetailView extends BaseOrderPayDetailView {
    private final TextView realPayText;

    public CommonOrderPayDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_common_order_pay_detail, this);
        realPayText = (TextView) findViewById(R.id.tv_real_pay_price);
        findViewById(R.id.tv_order_submit).setOnClickListener(new CommonOrderPayDetailView$1(this));
    }

    /**
     * Shows the amount exactly as given; the caller formats it.
     */
    @Override
    public void setRealPay(String pay) {
        realPayText.setText(pay);
    }

    @Override
    public void reset() {
        realPayText.setText(null);
    }
}
