package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.R;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.mvc.view.RechargeChangeListItemView;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Bank cards to pick for a recharge; the row of the currently chosen card (by card id) is
 * checked.
 */
public class BankCardListAdapter extends BaseListAdapter<MyBankListResultForRechargeModel.MyBankCard> {

    private final String selectedCardId;

    public BankCardListAdapter(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return RechargeChangeListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new RechargeCardBinder(selectedCardId);
    }

    static class RechargeCardBinder extends BaseBinder<RechargeChangeListItemView, MyBankListResultForRechargeModel.MyBankCard> {
        private final String selectedCardId;

        RechargeCardBinder(String selectedCardId) {
            this.selectedCardId = selectedCardId;
        }

        @Override
        public void bind(RechargeChangeListItemView itemView, MyBankListResultForRechargeModel.MyBankCard card) {
            if (card == null) {
                return;
            }
            // "<bank> <card text>(<end no text><last four digits>)"
            StringBuilder sb = new StringBuilder();
            sb.append(card.bankName).append(" ")
                    .append(ResourceUtils.getString(R.string.pocket_money_recharge_bank_text))
                    .append("(").append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no))
                    .append(BankCardFormatter.getLastFourDigits(card.bankCardNo)).append(")");
            itemView.getmBankNameTextView().setText(sb.toString());
            if (!TextUtils.isEmpty(card.getImgUrl())) {
                itemView.getmBankIconImageView().loadImage(card.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                itemView.getmBankIconImageView().setImageResource(R.drawable.card_bank_icon_default);
            }
            itemView.getmRightImage().setImageResource(R.drawable.rechager_bank_check);
            if (selectedCardId != null && selectedCardId.equals(card.getCardId())) {
                itemView.getmRightImage().setVisibility(View.VISIBLE);
            } else {
                itemView.getmRightImage().setVisibility(View.GONE);
            }
        }
    }
}
