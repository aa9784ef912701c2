/*
 * Holds one row of an order bill list: a RadioButton for choosing the row, plus text for the
 * repayment cost, deadline and repayment number. inflate creates it under a parent, and its four
 * children are bound when inflation finishes. They are exposed only through getters for an adapter
 * or controller to fill, and the view keeps no state of its own.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class OrderBillListItemView extends RelativeLayout implements BaseView {
    private RadioButton radioButton;
    private TextView repaymentCost;
    private TextView deadLine;
    private TextView repaymentNumber;

    public OrderBillListItemView(Context context) {
        super(context);
    }

    public OrderBillListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OrderBillListItemView inflate(ViewGroup parent){
        // The cast requires layout_listitem_order_bill_item's root element to be this class.
        return (OrderBillListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_order_bill_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups run here because the children are not attached yet in the constructors.
        this.bindViews();
    }

    private void bindViews() {
        // A missing id leaves the field null; a widget of the wrong class throws
        // ClassCastException here.
        radioButton = (RadioButton)findViewById(R.id.repayment_rb);
        repaymentCost = (TextView)findViewById(R.id.repayment_cost);
        deadLine = (TextView)findViewById(R.id.dead_line);

        repaymentNumber = (TextView)findViewById(R.id.repayment_number);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getRepaymentCost() {
        return repaymentCost;
    }

    public TextView getDeadLine() {
        return deadLine;
    }

    public TextView getRepaymentNumber() {
        return repaymentNumber;
    }
}
