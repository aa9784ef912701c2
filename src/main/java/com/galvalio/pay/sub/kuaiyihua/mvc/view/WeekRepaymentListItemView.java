/*
 * Row view for a weekly repayment choice, holding a radio button plus amount, tip and deadline
 * texts. The static inflate builds it from a layout, onFinishInflate binds the four children, and
 * the getters let the code that fills the list set their values and checked state. The row returns
 * itself as its ViewProvider view.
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
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class WeekRepaymentListItemView extends RelativeLayout implements ViewProvider {

    private RadioButton radioButton;

    private TextView repaymentCostView;//还款金额

    private TextView repaymentTipView;//tip信息

    private TextView deadLineView;//截止时间

    public WeekRepaymentListItemView(Context context) {
        super(context);
    }

    public WeekRepaymentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static WeekRepaymentListItemView inflate(ViewGroup parent) {
        // Requires the layout's root element to be this class; otherwise the cast throws
        // ClassCastException.
        return (WeekRepaymentListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_week_repayment_item);
    }

    @Override
    public View getView() {

        return this;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation is done because the children do not exist earlier; until
        // then, or without the layout, all four getters return null.
        bindViews();
    }

    private void bindViews() {
        radioButton = (RadioButton) findViewById(R.id.repayment_rb);
        repaymentCostView = (TextView) findViewById(R.id.repayment_cost);
        repaymentTipView = (TextView) findViewById(R.id.repayment_tip);
        deadLineView = (TextView) findViewById(R.id.dead_line);
    }

    /**
     * The radio button's checked state lives only in the widget, so any single-choice rule across
     * rows has to be kept by the list's owner.
     */
    public RadioButton getRadioButton() {
        return radioButton;
    }

    public TextView getRepaymentCost() {
        return repaymentCostView;
    }

    public TextView getRepaymentTip() {
        return repaymentTipView;
    }

    public TextView getDeadLine() {
        return deadLineView;
    }
}
