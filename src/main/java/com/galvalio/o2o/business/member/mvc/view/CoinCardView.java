/*
 * Shows a coin amount and its symbol. Every constructor inflates the coin layout into this view
 * and binds both text views at once, so callers can set them right after construction.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CoinCardView extends RelativeLayout implements ViewProvider {
    private TextView coinAmount;
    private TextView coinSymbol;

    public CoinCardView(Context context) {
        super(context);
        initView(context);
    }

    public CoinCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoinCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Binding must come after this call, since the children it looks up are added here; a
        // missing id leaves its getter returning null.
        inflate(context, R.layout.view_card_coin, this);

        coinAmount = (TextView)findViewById(R.id.coin_amount);
        coinSymbol = (TextView)findViewById(R.id.coin_symbol);
    }

    public TextView getCoinAmount() {
        return coinAmount;
    }

    public TextView getmCoinSymbol() {
        return coinSymbol;
    }

    @Override
    public View getView() {
        return this;
    }
}
