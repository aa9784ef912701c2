/*
 * Shows the user's coin balance as a number in a row inflated from coin_spend_balance_view.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CoinSpendBalanceContainer extends LinearLayout implements ViewProvider {

    private TextView balanceText;
    private LinearLayout balanceLayout;

    public CoinSpendBalanceContainer(Context context) {
        super(context);
    }

    public CoinSpendBalanceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinSpendBalanceContainer inflate(ViewGroup parent) {
        // The cast holds only if the layout's root element is this class.
        return (CoinSpendBalanceContainer) ViewInflater.inflate(parent, R.layout.coin_spend_balance_view);
    }

    /**
     * balanceText exists only after onFinishInflate, so call this on an instance built by inflate,
     * not by a constructor alone. A balance of 120 shows "120".
     */
    public void setData(int balance) {
        balanceText.setText(String.valueOf(balance));
    }

    @Override
    public View getView() {
        return this;
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Looks up the child views once inflation has finished. Both ids must be in the layout, or the
     * fields stay null.
     */
    private void bindViews() {
        balanceText = ((TextView) findViewById(R.id.coin_spend_balance));
        balanceLayout = ((LinearLayout) findViewById(R.id.ll_coin_spend_balance));
    }
}
