/*
 * Row view for the full repayment list: a RelativeLayout that finds its radio button, cost text
 * and tip text once inflation finishes and hands them out through getters for a binder to fill.
 * Instances come from inflate, which casts whatever the layout produces to this class.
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

/**
 * 全部还款列表项
 */

public class AllRepaymentListItemView extends RelativeLayout implements ViewProvider {

    private RadioButton radioButton;
    private TextView repaymentCost;
    private TextView repaymentTip;


    @SuppressWarnings("unused") public AllRepaymentListItemView(Context context) {
        super(context);
    }

    @SuppressWarnings("unused") public AllRepaymentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AllRepaymentListItemView inflate(ViewGroup parent) {
        // The cast succeeds only if layout_listitem_all_repayment_item's root element is this
        // class; any other root throws ClassCastException.
        return (AllRepaymentListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_all_repayment_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The children exist only after inflation completes, so the lookups run here; before this
        // the getters return null.
        bindViews();
    }

    private void bindViews()
    {
        radioButton = (RadioButton) findViewById(R.id.repayment_rb);
        repaymentCost = (TextView) findViewById(R.id.repayment_cost);
        repaymentTip = (TextView) findViewById(R.id.repayment_tip);
    }

    public RadioButton getRadioButton()
    {
        return radioButton;
    }

    public TextView getRepaymentCost()
    {
        return repaymentCost;
    }

    public TextView getRepaymentTip()
    {
        return repaymentTip;
    }
}
