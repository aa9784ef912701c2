/*
 * Single row of an order-bill list. It is inflated through the static inflate, caches a radio
 * button and three text views after inflation, and leaves the selection state and text to the
 * caller through the getters.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class OrderBillListItemView extends RelativeLayout implements ViewProvider {
    /**
     * The view only exposes the radio button. Checking it and handling its clicks are left to the
     * caller.
     */
    private RadioButton radioButton;
    private TextView repaymentCostView;
    private TextView deadLineView;
    private TextView repaymentNumberView;

    public OrderBillListItemView(Context context) {
        super(context);
    }

    public OrderBillListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast succeeds only if the root of layout_listitem_order_bill_item is this class.
     */
    public static OrderBillListItemView inflate(ViewGroup parent) {
        return (OrderBillListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_order_bill_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        radioButton = (RadioButton) findViewById(R.id.repayment_rb);
        repaymentCostView = (TextView) findViewById(R.id.repayment_cost);
        deadLineView = (TextView) findViewById(R.id.dead_line);
        repaymentNumberView = (TextView) findViewById(R.id.repayment_number);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getRepaymentCost() {
        return repaymentCostView;
    }

    public TextView getDeadLine() {
        return deadLineView;
    }

    public TextView getRepaymentNumber() {
        return repaymentNumberView;
    }
}
