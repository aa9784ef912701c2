/*
 * List row for one weekly repayment option. inflate builds it from
 * layout_listitem_week_repayment_item. onFinishInflate then binds a radio button and three text
 * fields: cost, tip and deadline. The getters pass them to the caller, which supplies all text and
 * selection state.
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
import com.mirero.mvc.ViewProvider;

/**
 * 一周还款方案的item view
 */
public class WeekRepaymentListItemView extends RelativeLayout implements ViewProvider {

    private RadioButton radioButton;

    private TextView repaymentCost;

    private TextView repaymentTip;

    private TextView deadLine;

    public WeekRepaymentListItemView(Context context) {
        super(context);
    }

    public WeekRepaymentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the inflated root, so that layout's root element must be this class; any other type
     * makes the call throw ClassCastException.
     */
    public static WeekRepaymentListItemView inflate(ViewGroup parent) {
        return (WeekRepaymentListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_week_repayment_item);
    }

    /**
     * Returns this row itself; it does not depend on inflation having run, unlike the widget
     * getters.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each missing id leaves only its own field null, so a caller that reads it without a check
     * will fail later rather than here.
     */
    private void initViews() {
        radioButton = (RadioButton) findViewById(R.id.repayment_rb);
        repaymentCost = (TextView) findViewById(R.id.repayment_cost);
        repaymentTip = (TextView) findViewById(R.id.repayment_tip);
        deadLine = (TextView) findViewById(R.id.dead_line);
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

    public TextView getDeadLine() {
        return deadLine;
    }

}
