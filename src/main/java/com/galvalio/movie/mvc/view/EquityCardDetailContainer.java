/*
 * Root of the equity card detail screen, holding the info block, the privilege list, the
 * supported-cinema block, the purchase bar and the scroll view around them. The children are
 * looked up once after inflation and handed out through getters, so callers bind each section
 * separately, for example adding EquityCardPrivilegeContainer rows into the privilege list.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class EquityCardDetailContainer extends RelativeLayout implements ViewProvider {
    private EquityCardInfoContainer cardInfoContainer;
    private LinearLayout cardPrivilegeContainer;
    private EquityCardSupportCinemaContainer supportCinemaContainer;
    private EquityCardBuyContainer cardBuyContainer;
    private ScrollView equityDetailSv;

    public EquityCardDetailContainer(Context context) {
        super(context);
    }

    public EquityCardDetailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast must match the custom view class used in the layout, or inflation fails with a
     * ClassCastException.
     */
    private void initViews(){
        cardInfoContainer = (EquityCardInfoContainer)findViewById(R.id.equity_card_info_container);
        // A plain LinearLayout that callers fill with privilege sections.
        cardPrivilegeContainer = (LinearLayout) findViewById(R.id.ll_equity_card_privilege_container);
        supportCinemaContainer = (EquityCardSupportCinemaContainer)findViewById(R.id.equity_card_support_cinema_container);
        cardBuyContainer = (EquityCardBuyContainer)findViewById(R.id.equity_card_buy_container);
        equityDetailSv = (ScrollView) findViewById(R.id.sv_equity_detail);
    }

    public EquityCardInfoContainer getCardInfoContainer(){
        return cardInfoContainer;
    }

    public LinearLayout getCardPrivilegeContainer(){
        return cardPrivilegeContainer;
    }

    public EquityCardSupportCinemaContainer getSupportCinemaContainer() {
        return supportCinemaContainer;
    }

    public EquityCardBuyContainer getCardBuyContainer(){
        return cardBuyContainer;
    }

    public ScrollView getEquityDetailSv() {
        return equityDetailSv;
    }
}
