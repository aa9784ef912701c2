/*
 * A linear layout for a refund entry, inflated from view_trade_return_info. It finds its refund
 * amount, number, time and status text views and a pay info view, and exposes them through getters
 * for other code to fill.
 */
package com.galvalio.pay.sub.main.mvc.view;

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
 * Desc: 交易退款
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

    public static TradeReturnInfoView inflate(ViewGroup parent) {
        // The cast requires the root element of view_trade_return_info to be this class, otherwise
        // a ClassCastException is thrown.
        return (TradeReturnInfoView) ViewInflater.inflate(parent, R.layout.view_trade_return_info);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Until onFinishInflate calls this, every getter returns null, so a view made with the plain
     * constructors is never filled.
     */
    private void initViews() {
        returnAmount = (TextView) findViewById(R.id.tv_return_amount);
        returnNum = (TextView) findViewById(R.id.tv_return_num);
        returnTime = (TextView) findViewById(R.id.tv_return_time);
        returnStatus = (TextView) findViewById(R.id.tv_return_status);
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
