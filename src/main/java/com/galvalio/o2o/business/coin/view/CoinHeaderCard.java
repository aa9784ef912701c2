package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.coin.mvc.view.CoinBalanceView;

/**
 * Header card of the my-coin page; it holds the balance view that shows the user's coins.
 */
public class CoinHeaderCard extends LinearLayout {

    private CoinBalanceView coinBalanceView;

    public CoinHeaderCard(Context context) {
        super(context);
    }

    public CoinHeaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        coinBalanceView = findBalanceView(this);
    }

    public CoinBalanceView getCoinBalanceView() {
        return coinBalanceView;
    }

    private static CoinBalanceView findBalanceView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CoinBalanceView) {
                return (CoinBalanceView) child;
            }
            if (child instanceof ViewGroup) {
                CoinBalanceView found = findBalanceView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
