/*
 * List row for picking a bank card. inflate builds a row from its layout under the given parent,
 * and onFinishInflate then binds the radio button, bank name and logo. The getters expose those
 * widgets for the caller to fill and check.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 银行卡列表的item
 */
public class SelectBankCardListItemView extends RelativeLayout implements ViewProvider {
    
    private RadioButton selectButton;
    private TextView bankName;
    private GalvalioImageView bankLogo;
    
    public SelectBankCardListItemView(Context context) {
        super(context);
    }

    public SelectBankCardListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The result of ViewInflater is cast, so the root element of view_listitem_select_bank_card
     * must be this class, otherwise the call throws ClassCastException.
     */
    public static SelectBankCardListItemView inflate(ViewGroup parent) {
        return (SelectBankCardListItemView) ViewInflater.inflate(parent, R.layout.view_listitem_select_bank_card);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        selectButton = (RadioButton) findViewById(R.id.rb_bank_card);
        bankName = (TextView) findViewById(R.id.tv_bank_name);
        bankLogo = (GalvalioImageView) findViewById(R.id.iv_bank_logo);
    }
    
    public TextView getTvBankName() {
        return bankName;
    }
    
    public GalvalioImageView getBankLogo() {
        return bankLogo;
    }
    
    /**
     * No code in this class touches the radio button after lookup, so any single-selection
     * behaviour between rows has to be handled by the caller.
     */
    public RadioButton getSelectBtn() {
        return selectButton;
    }

    @Override
    public View getView() {
        return this;
    }
}
