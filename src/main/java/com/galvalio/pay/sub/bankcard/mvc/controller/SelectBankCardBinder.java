/*
 * Fills one card selection row: the logo from the record's image URL or a default, a label of bank
 * name, card kind and last four digits, and a radio button checked only when the record's card id
 * equals the id given at construction. The selected id is fixed per binder instance, so showing a
 * different selection needs a new binder.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.mvc.view.SelectBankCardListItemView;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 应用程序名: SelectBankCardBinder.java
 * 程序功能： 选择银行卡绑定
 */

public class SelectBankCardBinder extends BaseBinder<SelectBankCardListItemView, MyBankListModel.Data> {
    /**
     * Set once in the constructor; null leaves every row unchecked.
     */
    private String selectedCardId;

    public SelectBankCardBinder(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }


    @Override
    public void bind(SelectBankCardListItemView view, MyBankListModel.Data data) {
        RadioButton selectBtn = view.getSelectBtn();
        GalvalioImageView bankIconIv = view.getBankLogo();
        TextView nameTv = view.getTvBankName();
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            bankIconIv.loadImage(data.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankIconIv.setImageResource(R.drawable.card_bank_icon_default);
        }

        // Card type 1 is shown as credit and any other value as debit; the three values fill the
        // pay_bank_card_usage format string in that order.
        nameTv.setText(ResourceUtils.getString(R.string.pay_bank_card_usage,
                data.getBankName(),
                1 == data.getCardType() ? ResourceUtils.getString(R.string.credit_card) : ResourceUtils.getString(R.string.debit_card),
                BankCardFormatter.getLastFourDigits(data.getBankCardNo())));

        //状态
        if (selectedCardId != null && selectedCardId.equals(data.getCardId())) {
            // Checked state is written on both paths so a row bound earlier never keeps a stale
            // check.
            selectBtn.setChecked(true);
        } else {
            selectBtn.setChecked(false);
        }
    }
}
