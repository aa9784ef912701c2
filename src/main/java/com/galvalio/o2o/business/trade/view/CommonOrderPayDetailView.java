package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;

/**
 * 通用订单实付金额: one line with the amount to pay.
 */
public class CommonOrderPayDetailView extends BaseOrderPayDetailView {
    private final TextView realPayText;

    public CommonOrderPayDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_parking_create_order_realpay, this);
        realPayText = (TextView) findViewById(R.id.tv_real_pay_price);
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
