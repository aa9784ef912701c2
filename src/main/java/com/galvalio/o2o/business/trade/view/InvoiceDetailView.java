/*
 * Inflates the invoice layout and exposes its one text view so callers can fill in the invoice
 * text.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class InvoiceDetailView extends FrameLayout {

    private TextView tv_trade_detail_invoice;

    public InvoiceDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_trade_invoice, this);
        tv_trade_detail_invoice = (TextView) findViewById(R.id.tv_invoice_info);
    }
    
    /**
     * Returns the view found as R.id.tv_invoice_info; nothing in this class sets its text.
     */
    public TextView getTv_invoice_info() {
        return tv_trade_detail_invoice;
    }
}
