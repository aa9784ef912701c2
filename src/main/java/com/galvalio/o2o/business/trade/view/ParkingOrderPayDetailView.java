/*
 * Shows the order's amount to pay in one text view of its own inflated layout; setRealPay sets the
 * text exactly as given, so the caller formats the amount.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class ParkingOrderPayDetailView extends FrameLayout {
    private TextView realPayText;

    public ParkingOrderPayDetailView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_parking_create_order_realpay, this);
        realPayText = (TextView) findViewById(R.id.tv_real_pay_price);
    }

    public void setRealPay(String realPay) {
        realPayText.setText(realPay);
    }
}
