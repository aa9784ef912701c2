/*
 * Fills one recharge bank row from a card record: a caption built from bank name and card tail,
 * the bank icon or a default, and a check mark shown only on the row whose card id matches the
 * selected id. The caller sets that id through setSelectedCardId before binding; the setter
 * touches no views, so rows show a change only when bound again.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.main.mvc.view.RechargeChangeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 应用程序名: RechargeBankListBinder.java
 * 程序功能： 充值使用银行卡绑定器
 */

public class RechargeBankListBinder extends BaseBinder<RechargeChangeListItemView, MyBankListForRechargeModel.Data> {
    /**
     * Card id of the chosen card; while null, no row shows the check mark because the comparison
     * below is null-guarded.
     */
    private String selectedCardId;

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    @Override
    public void bind(RechargeChangeListItemView view, MyBankListForRechargeModel.Data data) {
        // A null record leaves every view of the row as it was, text and check state included.
        if (data == null) {
            return;
        }

        final GalvalioImageView bankIconView = view.getmBankIconImageView();
        final TextView bankNameView = view.getmBankNameTextView();
        final ImageView rightImageView = view.getmRightImage();

        String bankDesc = buildBankText(data);
        bankNameView.setText(bankDesc);
        // A null or empty image URL sets the default icon directly; otherwise the URL is loaded
        // with the same default drawable passed along.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            bankIconView.loadImage(data.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankIconView.setImageResource(R.drawable.card_bank_icon_default);
        }
        rightImageView.setImageResource(R.drawable.rechager_bank_check);
        // Visibility is written on both paths so a row bound earlier never keeps a stale check
        // mark.
        if (selectedCardId != null && selectedCardId.equals(data.getCardId())) {
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins bank name, a space, the recharge bank label, then the tail label and last four digits
     * in parentheses; e.g. name N, labels A and B and a card number ending 1234 give "N A(B1234)".
     */
    private String buildBankText(MyBankListForRechargeModel.Data data) {
        StringBuilder sb = new StringBuilder();
        sb.append(data.bankName).append(" ").append(ResourceUtils.getString(R
                .string.pocket_money_recharge_bank_text)).append("(").append(ResourceUtils
                        .getString(R.string.pocket_money_recharge_end_bank_no))
                .append(BankCardFormatter.getLastFourDigits(data.bankCardNo)).append(")");
        return sb.toString();
    }
}
