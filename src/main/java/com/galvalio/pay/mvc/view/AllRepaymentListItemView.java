/*
 * List row for choosing a repayment, with a radio button plus cost and tip text views. The static
 * inflate builds it from its layout, onFinishInflate looks up the three children, and callers fill
 * and read them through the getters.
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
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 文件描述：列表项，菲贷缴费
 */

public class AllRepaymentListItemView extends RelativeLayout implements ViewProvider {

    private RadioButton radioButton;
    private TextView repaymentCost;
    private TextView repaymentTip;

    public AllRepaymentListItemView(Context context) {
        super(context);
    }

    public AllRepaymentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AllRepaymentListItemView inflate(ViewGroup parent) {
        // The cast holds only while the layout's root element is this class; any other root makes
        // it throw ClassCastException.
        AllRepaymentListItemView itemView = (AllRepaymentListItemView) ViewInflater.inflate(parent,
                R.layout.layout_listitem_all_repayment_item);
        return itemView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Android calls onFinishInflate only when the view comes from XML, so an instance made
        // directly through a constructor keeps all three fields null.
        bindViews();
    }

    private void bindViews() {
        radioButton = (RadioButton) findViewById(R.id.repayment_rb);
        repaymentCost = (TextView) findViewById(R.id.repayment_cost);
        repaymentTip = (TextView) findViewById(R.id.repayment_tip);
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getRepaymentCost() {
        return repaymentCost;
    }

    public TextView getRepaymentTip() {
        return repaymentTip;
    }
}
