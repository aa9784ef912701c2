/*
 * Bare RelativeLayout container for the coin spending grid. obtain inflates
 * container_coin_spend_grid_layout under a parent. The class binds no children and keeps no state,
 * so callers look up anything inside it themselves.
 */
package com.galvalio.o2o.business.coin.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 *  飞币兑换积分兑换列表
 *
 */
public class CoinSpendGridContainer extends RelativeLayout implements ViewProvider {

    public CoinSpendGridContainer(Context context) {
        super(context);
    }

    public CoinSpendGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CoinSpendGridContainer obtain(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.container_coin_spend_grid_layout);
    }

    /**
     * Adds nothing beyond the framework step, and no children are cached here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public View getView() {
        return this;
    }
}
