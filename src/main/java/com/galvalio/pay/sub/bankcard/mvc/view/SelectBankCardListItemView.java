/*
 * A row for picking a bank card, holding a radio button, a bank name text and a bank logo that
 * SelectBankCardBinder fills. The three child references are looked up by id once inflation
 * finishes and stay null on a view built without inflation. getView returns the row itself.
 */
package com.galvalio.pay.sub.bankcard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 应用程序名: SelectBankCardListItemView.java
 * 程序功能： 选择银行卡item
 */

public class SelectBankCardListItemView extends RelativeLayout implements ViewProvider {
   private RadioButton selectBtn;
    private TextView bankNameView;
    private GalvalioImageView bankLogo;

    public SelectBankCardListItemView(Context context) {
        super(context);
    }

    public SelectBankCardListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Inflates view_listitem_select_bank_card under parent and casts its root to this class,
     * throwing ClassCastException if the root is another type.
     */
    public static SelectBankCardListItemView inflate(ViewGroup parent) {
        return (SelectBankCardListItemView) ViewInflater.inflate(parent, R.layout.view_listitem_select_bank_card);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {

        // Each lookup searches only this row's own subtree, so the same ids in other rows of the
        // list do not clash.
        selectBtn = (RadioButton) findViewById(R.id.rb_bank_card);
        bankNameView = (TextView)findViewById(R.id.tv_bank_name);
        bankLogo = (GalvalioImageView)findViewById(R.id.iv_bank_logo);

    }

    public TextView getTvBankName() {
        return bankNameView;
    }
    public GalvalioImageView getBankLogo() {
        return bankLogo;
    }
    public RadioButton getSelectBtn() {
        return selectBtn;
    }
    @Override
    public View getView() {
        return this;
    }
}
