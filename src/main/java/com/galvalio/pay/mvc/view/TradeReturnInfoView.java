/*
 * Block showing one refund: its amount, number, time and status, plus a PayInfoView. inflate
 * creates it from view_trade_return_info under a parent. onFinishInflate then binds the children,
 * and the getters hand them to the caller to fill.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Extends LinearLayout, so the order of children in the layout file sets the on-screen order; this
 * class does not rearrange them.
 */
public class TradeReturnInfoView extends LinearLayout implements ViewProvider {

    private TextView returnAmount;
    private TextView returnNum;
    private TextView returnTime;
    private TextView returnStatus;
    private PayInfoView payInfoView;

    public TradeReturnInfoView(Context context) {
        super(context);
    }

    public TradeReturnInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeReturnInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast needs the layout root to be this class, otherwise it throws ClassCastException; the
     * result is only usable once onFinishInflate has bound its fields.
     */
    public static TradeReturnInfoView inflate(ViewGroup parent) {
        return (TradeReturnInfoView) ViewInflater.inflate(parent, R.layout.view_trade_return_info);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        returnAmount = (TextView) findViewById(R.id.tv_return_amount);
        returnNum = (TextView) findViewById(R.id.tv_return_num);
        returnTime = (TextView) findViewById(R.id.tv_return_time);
        returnStatus = (TextView) findViewById(R.id.tv_return_status);
        // The same PayInfoView type also appears in the payment-success and trade-detail screens,
        // each looked up under the id pay_info_view.
        payInfoView = (PayInfoView) findViewById(R.id.pay_info_view);
    }

    public TextView getReturnAmount() {
        return returnAmount;
    }

    public TextView getReturnNum() {
        return returnNum;
    }

    public TextView getReturnTime() {
        return returnTime;
    }

    public TextView getReturnStatus() {
        return returnStatus;
    }
    
    public PayInfoView getPayInfoView() {
        return payInfoView;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
