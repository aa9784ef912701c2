/*
 * Top information block of an equity card detail, exposing labels for face value, face value
 * price, name, validity, notice and the open and hui entries, plus the layouts around them. Each
 * of the twelve views is looked up once in onFinishInflate and returned unchanged by its getter,
 * so callers fill text and toggle visibility directly. Nothing is bound here; values stay empty
 * until a caller sets them.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 * 权益详情上层信息
 */
public class EquityCardInfoContainer extends RelativeLayout implements ViewProvider {

    private TextView faceValueTv;
    private TextView faceValuePriceTv;
    private TextView cardName;
    private TextView cardValidity;
    private TextView cardOpen;
    private TextView cardHui;
    private TextView cardNoOpen;
    private TextView cardNotice;
    private RelativeLayout cardOpenRl;
    private RelativeLayout equityInfoRl;
    private LinearLayout equityCardHuiLl;
    private LinearLayout equityCardFirstLl;

    public EquityCardInfoContainer(Context context) {
        super(context);
    }

    public EquityCardInfoContainer(Context context, AttributeSet attrs) {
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
     * Every cast has to match the type in the layout; any id the layout lacks leaves its getter
     * returning null.
     */
    private void initViews(){
        faceValueTv = (TextView)findViewById(R.id.tv_equity_card_face_value);
        faceValuePriceTv = (TextView)findViewById(R.id.tv_equity_card_face_value_price);
        cardName = (TextView)findViewById(R.id.tv_equity_card_name);
        cardValidity = (TextView)findViewById(R.id.tv_equity_card_validity);
        // getCardOpen returns this label, found by the tv_equity_card_first id.
        cardOpen = (TextView) findViewById(R.id.tv_equity_card_first);
        cardHui = (TextView) findViewById(R.id.tv_equity_card_hui);
        // The view with id rl_equity_card_no_open is cast to TextView, so it must be a TextView or
        // a subclass in the layout.
        cardNoOpen = (TextView)findViewById(R.id.rl_equity_card_no_open);
        cardNotice = (TextView)findViewById(R.id.tv_equity_card_notice);
        // cardOpenRl and equityInfoRl must be RelativeLayouts, and the two Ll fields
        // LinearLayouts.
        cardOpenRl = (RelativeLayout)findViewById(R.id.rl_equity_card_open);
        equityInfoRl = (RelativeLayout)findViewById(R.id.rl_equity_info);
        equityCardHuiLl = (LinearLayout) findViewById(R.id.ll_equity_card_hui);
        equityCardFirstLl = (LinearLayout) findViewById(R.id.ll_equity_card_first);
    }

    public TextView getFaceValueTv(){
        return faceValueTv;
    }

    public TextView getCardName(){
        return cardName;
    }

    public TextView getCardValidity(){
        return cardValidity;
    }

    public TextView getCardOpen(){
        return cardOpen;
    }

    public TextView getCardHui(){
        return cardHui;
    }
    public TextView getCardNoOpen(){
        return cardNoOpen;
    }

    public TextView getCardNotice(){
        return cardNotice;
    }

    public RelativeLayout getCardOpenRl() {
        return cardOpenRl;
    }

    public LinearLayout getEquityCardHuiLl() {
        return equityCardHuiLl;
    }

    public LinearLayout getEquityCardFirstLl() {
        return equityCardFirstLl;
    }

    public TextView getFaceValuePriceTv() {
        return faceValuePriceTv;
    }

    public RelativeLayout getEquityInfoRl() {
        return equityInfoRl;
    }
}
