/*
 * Represents one row of a credit stage trial list, holding five text views and two plain top and
 * bottom views found after inflation. Callers create a row with inflate, then fill it and show or
 * hide its parts through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class KuaiyihuaCreditStageTryItemView extends RelativeLayout implements HasView {

    private TextView stage;

    private TextView stageFee;

    private TextView stageAmt;

    private TextView feeAmt;

    private TextView stageTotalAmt;

    private View itemTop;

    private View itemBottom;

    public KuaiyihuaCreditStageTryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaCreditStageTryItemView(Context context) {
        super(context);
    }

    /**
     * Inflates credit_stage_try_item under parent and returns it as this class, so that layout is
     * expected to have this view as its root.
     */
    public static KuaiyihuaCreditStageTryItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent,R.layout.credit_stage_try_item);
    }

    /**
     * Children exist only after inflation completes, so lookups happen here and every getter
     * returns null before then.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews(){
        stage = (TextView)findViewById(R.id.stage);
        stageFee = (TextView)findViewById(R.id.stage_fee);
        stageAmt = (TextView)findViewById(R.id.stage_amt);
        feeAmt = (TextView)findViewById(R.id.fee_amt);
        stageTotalAmt = (TextView)findViewById(R.id.stage_total_amt);

        // Kept as a plain View rather than a TextView, so callers can change only generic
        // properties such as visibility.
        itemTop = findViewById(R.id.item_top);
        itemBottom = findViewById(R.id.item_bottom);
    }

    public TextView getStage(){
        return stage;
    }

    public TextView getStageFee(){
        return stageFee;
    }

    public TextView getStageAmt(){
        return stageAmt;
    }

    /**
     * Returns the view bound from the fee_amt id.
     */
    public TextView getStageFeeAmt(){
        return feeAmt;
    }

    public TextView getStageTotalAmt(){
        return stageTotalAmt;
    }

    public View getItemTop()
    {
        return itemTop;
    }

    public View getItemBottom()
    {
        return itemBottom;
    }

    @Override
    public View getView() {
        return this;
    }


}
