/*
 * Row view built from the credit_stage_try_item layout that only finds its child views and hands
 * them out. The static inflate creates it under a parent, Android then calls onFinishInflate,
 * which runs initViews to fill the seven view fields, and the getters return those fields. Before
 * inflation finishes, each getter returns null. getView returns the row itself to meet
 * ViewProvider.
 */
package com.galvalio.pay.sub.cashier.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FfpayKyhCreditStageTryItemView extends RelativeLayout implements ViewProvider {

    private TextView stage = null;
    private TextView stageFee = null;

    private TextView stageAmt = null;
    private TextView feeAmt = null;
    private TextView stageTotalAmt = null;

    private View itemTop = null;
    private View itemBottom = null;

    public FfpayKyhCreditStageTryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FfpayKyhCreditStageTryItemView(Context context) {
        super(context);
    }

    /**
     * The cast holds only if the layout's root element is this class; with any other root it
     * throws ClassCastException.
     */
    public static FfpayKyhCreditStageTryItemView inflate(ViewGroup parent) {
        return (FfpayKyhCreditStageTryItemView) ViewInflater.inflate(parent, R.layout.credit_stage_try_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups must wait until here, since findViewById finds nothing before the layout's
        // children have been added.
        initViews();
    }

    private void initViews(){
        stage = (TextView) findViewById(R.id.stage);
        stageFee = (TextView) findViewById(R.id.stage_fee);
        stageAmt = (TextView) findViewById(R.id.stage_amt);
        feeAmt = (TextView) findViewById(R.id.fee_amt);
        stageTotalAmt = (TextView) findViewById(R.id.stage_total_amt);
        itemTop = findViewById(R.id.item_top);
        itemBottom = findViewById(R.id.item_bottom);
    }

    public TextView getStage() {
        return stage;
    }

    public TextView getStageFee() {
        return stageFee;
    }

    public TextView getStageAmt() {
        return stageAmt;
    }

    public TextView getStageFeeAmt() {
        return feeAmt;
    }

    public TextView getStageTotalAmt() {
        return stageTotalAmt;
    }

    public View getItemTop() {
        return itemTop;
    }

    public View getItemBottom() {
        return itemBottom;
    }

    @Override
    public View getView() {
        return FfpayKyhCreditStageTryItemView.this;
    }
}
