/*
 * Bottom purchase bar of the equity card detail screen, holding the price label, agreement text,
 * agreement selection image and buy label. EquityCardDetailContainer reaches it through the
 * equity_card_buy_container id, and callers wire text and clicks through the getters.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class EquityCardBuyContainer extends LinearLayout implements ViewProvider {
    private TextView cardPrice;
    private TextView cardAgreement;
    private ImageView selectAgreement;
    private TextView cardBuy;

    public EquityCardBuyContainer(Context context) {
        super(context);
    }

    public EquityCardBuyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Children exist only after inflation, so initViews runs here and the getters return null
     * before that.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast must match the view type in the layout; the selection image is the only ImageView.
     */
    private void initViews(){
        cardPrice = (TextView)findViewById(R.id.equity_card_price);
        cardAgreement = (TextView)findViewById(R.id.tv_equity_card_agreement);
        cardBuy = (TextView)findViewById(R.id.tv_equity_card_buy);
        selectAgreement = (ImageView)findViewById(R.id.iv_select_agreement);
    }

    public TextView getCardPrice(){
        return cardPrice;
    }

    public ImageView getSelectAgreement(){
        return selectAgreement;
    }

    public TextView getCardAgreement(){
        return cardAgreement;
    }

    public TextView getCardBuy(){
        return cardBuy;
    }
}
