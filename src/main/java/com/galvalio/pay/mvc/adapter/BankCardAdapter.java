package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.R;
import com.galvalio.pay.model.RepayMentConfirmResultModel;
import com.galvalio.pay.mvc.view.RePayMentChangeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Pay modes to repay with; the row of the current card (by its third pay type code) is checked.
 */
public class BankCardAdapter extends BaseListAdapter<RepayMentConfirmResultModel.PayModel> {

    private final String currentCardId;

    public BankCardAdapter(String currentCardId) {
        this.currentCardId = currentCardId;
    }

    public void setBankCards(List<RepayMentConfirmResultModel.PayModel> bankCards) {
        setData(bankCards);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return RePayMentChangeListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new PayModeBinder(currentCardId);
    }

    static class PayModeBinder extends BaseBinder<RePayMentChangeListItemView, RepayMentConfirmResultModel.PayModel> {
        private final String selectedCode;

        PayModeBinder(String selectedCode) {
            this.selectedCode = selectedCode;
        }

        @Override
        public void bind(RePayMentChangeListItemView itemView, RepayMentConfirmResultModel.PayModel data) {
            if (data == null) {
                return;
            }
            itemView.getmBankNameTextView().setText(data.getPayTypeName());
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                itemView.getmBankIconImageView().loadImage(data.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                itemView.getmBankIconImageView().setImageResource(R.drawable.card_bank_icon_default);
            }
            itemView.getmRightImage().setImageResource(R.drawable.rechager_bank_check);
            if (selectedCode != null && selectedCode.equals(data.getPayTypeCode3())) {
                itemView.getmRightImage().setVisibility(View.VISIBLE);
            } else {
                itemView.getmRightImage().setVisibility(View.GONE);
            }
        }
    }
}
