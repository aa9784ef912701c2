/*
 * Header for the virtual card detail screen. It has no inflate factory, so it is created by
 * inflating a layout that declares it. onFinishInflate then binds the card cover, bank card text
 * and logo, change-card text, virtual card number, frozen label and background layout. The getters
 * return those widgets for the caller to fill or restyle.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 中银通虚拟卡详情界面头部
 */
public class ZhongyinTongVirtualCardDetailHeaderView extends LinearLayout implements ViewProvider {

    /**
     * Both the cover and the background are exposed as containers, not text, so the caller reaches
     * their layout-level methods directly.
     */
    private LinearLayout cardCover;
    private TextView bankCardInfo;
    private TextView changeCard;
    private TextView virtualCardNumber;
    private ImageView bankCardLogo;
    private TextView cardFrozen;
    private RelativeLayout zytCardBg;

    public ZhongyinTongVirtualCardDetailHeaderView(Context context) {
        super(context);
    }

    public ZhongyinTongVirtualCardDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument constructor passes defStyle straight to LinearLayout, so style attributes
     * apply before any of the child lookups.
     */
    public ZhongyinTongVirtualCardDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Missing ids silently leave fields null; a child of the wrong type throws ClassCastException
     * during inflation.
     */
    private void initViews() {
        cardCover = (LinearLayout) findViewById(R.id.card_type_cover);
        bankCardInfo = (TextView) findViewById(R.id.bank_card_info);
        bankCardLogo = (ImageView) findViewById(R.id.bank_card_logo);
        changeCard = (TextView) findViewById(R.id.change_card);
        virtualCardNumber = (TextView) findViewById(R.id.virtual_card_number);
        cardFrozen = (TextView) findViewById(R.id.card_frozen);
        zytCardBg= (RelativeLayout) findViewById(R.id.zyt_card_bg);
    }

    public TextView getmBankCardInfo() {
        return bankCardInfo;
    }

    public TextView getmChangeCard() {
        return changeCard;
    }

    public TextView getmVirtualCardNumber() {
        return virtualCardNumber;
    }

    public ImageView getmBankCardLogo() {
        return bankCardLogo;
    }

    public LinearLayout getmCardCover() {
        return cardCover;
    }

    /**
     * Returns the card_frozen text; this class never changes its visibility or text itself.
     */
    public TextView getmFrozen() { return cardFrozen; }

    public RelativeLayout getmZytCardBg() {
        return zytCardBg;
    }

    /**
     * Returns this header itself, so the ViewProvider contract exposes the same object that owns
     * these widgets.
     */
    @Override
    public View getView() {
        return this;
    }
}
