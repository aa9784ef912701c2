/*
 * A row for the bank card list that, once inflated, looks up its logo, name, card type,
 * default-card button and card tail views and hands them out through getters for a binder to fill.
 * The child fields are set only in onFinishInflate, so a view built with a constructor and never
 * inflated returns null from every getter. getView returns the row itself for the view-provider
 * contract.
 */
package com.galvalio.pay.sub.bankcard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyBankCardListItemView extends RelativeLayout implements ViewProvider {

    public GalvalioImageView getBankLogo() {
        return bankLogo;
    }

    public TextView getBankNameText() {
        return bankNameView;
    }

    public TextView getBankCardTypeText() {
        return bankCardTypeView;
    }

    public ImageButton getDefaultBankText() {
        return defaultBankBtn;
    }

    private GalvalioImageView bankLogo;
    private TextView bankNameView;
    private TextView bankCardTypeView;
    private ImageButton defaultBankBtn;

    public MyBankCardListItemView(Context context) {
        super(context);
    }

    public TextView getBankCardEndNumText() {
        return bankCardEndNumView;
    }

    private TextView bankCardEndNumView;

    public MyBankCardListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Inflates the row layout under parent; if the layout's root is not this class, the cast
     * throws ClassCastException.
     */
    public static MyBankCardListItemView inflate(ViewGroup parent) {
        return (MyBankCardListItemView) ViewInflater.inflate(parent, R.layout.layout_listitem_pay_sub_my_bank_card);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {

        bankLogo = (GalvalioImageView)findViewById(R.id.iv_bank_logo);
        bankNameView = (TextView)findViewById(R.id.tv_bank_name);
        bankCardTypeView = (TextView)findViewById(R.id.tv_bank_card_type);
        // Cast to ImageButton, so the layout element behind this id must be an ImageButton or a
        // subclass of it.
        defaultBankBtn = (ImageButton)findViewById(R.id.tv_default_bank_card);
        bankCardEndNumView = (TextView)findViewById(R.id.end_num);

    }


    @Override public View getView() {
        return this;
    }
}
