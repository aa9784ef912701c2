package com.galvalio.pay.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.mvc.view.MyBankCardListItemView;
import com.galvalio.pay.sub.bankcard.request.UnbindBankCardRequest2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Shows one bound bank card (logo, bank, card type, last digits, default badge). Tapping the
 * badge of a card that is not the default one makes it the default card on the server.
 */
public class BankCardItemBinder extends BaseBinder<MyBankCardListItemView, MyBankListResultModel.MyBankCard>
        implements View.OnClickListener {

    /**
     * Told when the server has made a card the default one.
     */
    public interface ItemActionListener {
        void onDefaultCardSet(String cardId);
    }

    private ItemActionListener itemActionListener;

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void bind(MyBankCardListItemView itemView, MyBankListResultModel.MyBankCard model) {
        if (model == null) {
            return;
        }
        if (model.getType() != null) {
            itemView.setBackgroundResource(model.getType().getBankCardBackgroundColor());
        }
        ImageButton defaultBankButton = itemView.getDefaultBankText();
        GalvalioImageView bankLogoImg = itemView.getBankLogo();
        TextView bankNameText = itemView.getBankNameText();
        TextView bankCardTypeText = itemView.getBankCardTypeText();
        TextView bankCardEndNumText = itemView.getBankCardEndNumText();

        if (!TextUtils.isEmpty(model.getImgUrl())) {
            bankLogoImg.loadImage(model.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankLogoImg.setBackgroundResource(R.drawable.card_bank_icon_default);
        }
        bankCardEndNumText.setText(model.getBankCardNo());
        // Any cardType other than 1 is a debit card.
        bankCardTypeText.setText(model.getCardType() == 1 ? ResourceUtils.getString(R.string.credit_card)
                : ResourceUtils.getString(R.string.debit_card));
        bankNameText.setText(model.getBankName());

        // The default card takes no taps; the others carry their card id in the tag.
        if (1 == model.getDefaultFlag()) {
            defaultBankButton.setBackgroundResource(R.drawable.icon_default);
            defaultBankButton.setOnClickListener(null);
        } else {
            defaultBankButton.setTag(model.getCardId());
            defaultBankButton.setBackgroundResource(R.drawable.icon_setupdefault);
            defaultBankButton.setOnClickListener(this);
        }

        // Dark card backgrounds take the light text colours.
        if (model.getType() != null && model.getType().getBankCardBackgroundColorType() == 4) {
            bankNameText.setTextColor(itemView.getResources().getColor(R.color.c7));
            bankCardTypeText.setTextColor(itemView.getResources().getColor(R.color.c3));
            bankCardEndNumText.setTextColor(itemView.getResources().getColor(R.color.c7));
        } else {
            bankNameText.setTextColor(itemView.getResources().getColor(R.color.c1));
            bankCardTypeText.setTextColor(itemView.getResources().getColor(R.color.c1));
            bankCardEndNumText.setTextColor(itemView.getResources().getColor(R.color.c1));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_default_bank_card) {
            setDefaultCard((String) v.getTag(), v.getContext());
        }
    }

    private void setDefaultCard(final String cardId, final Context context) {
        if (context instanceof LoadingHost) {
            ((LoadingHost) context).showLoadingView();
        }
        UnbindBankCardRequest2 request = new UnbindBankCardRequest2();
        request.setCardId(cardId);
        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel result) {
                if (context instanceof LoadingHost) {
                    ((LoadingHost) context).dismissLoadingView();
                }
                if (result == null) {
                    return;
                }
                if (ResponseUtils.isSuccess(result.getStatus())) {
                    if (itemActionListener != null) {
                        itemActionListener.onDefaultCardSet(cardId);
                    }
                    ToastUtils2.show(R.string.pay_set_default_bank_card_success);
                } else {
                    ToastUtils2.showMessage(result.getMessage());
                }
            }
        });
        request.build().start();
    }
}
