/*
 * Card view that inflates view_card_coin into itself from whichever constructor runs and exposes
 * the amount and symbol TextViews for callers to fill; getView returns the card itself.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 我的飞币_飞币卡
 *
 */

public class CoinCardView extends RelativeLayout implements ViewProvider {

    private TextView mCoinAmount;
    private TextView mCoinSymbol;

    public CoinCardView(Context context) {
        super(context);
        initViews(context);
    }

    public CoinCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CoinCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from all three constructors, so the children exist as soon as the object is built,
     * whether it was created in code or from XML, and the inflated layout becomes a child of this
     * RelativeLayout.
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.view_card_coin, this);
        mCoinAmount = (TextView) findViewById(R.id.coin_amount);
        mCoinSymbol = (TextView) findViewById(R.id.coin_symbol);
    }

    public TextView getCoinAmount() {
        return mCoinAmount;
    }

    public TextView getmCoinSymbol() {
        return mCoinSymbol;
    }

    @Override
    public View getView() {
        return this;
    }
}
