/*
 * Wraps an inflated layout that holds a coin balance TextView; getView hands back the view itself,
 * and getCoinBalance exposes the TextView so callers can write the balance.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 飞币余额视图
 *
 */
public class CoinBalanceView extends LinearLayout implements ViewProvider {

    private Context context;
    private TextView mCoinBalance;

    public CoinBalanceView(Context context) {
        super(context);
        this.context = context;
    }

    public CoinBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        context = this.getContext();
        // Child lookup happens here, after XML inflation has attached the children, so
        // getCoinBalance returns null for an instance that was never inflated from XML.
        initViews();
    }

    private void initViews() {
        mCoinBalance = (TextView) findViewById(R.id.coin_main_balance);
    }

    public TextView getCoinBalance() {
        return mCoinBalance;
    }

    @Override
    public View getView() {
        return this;
    }
}
