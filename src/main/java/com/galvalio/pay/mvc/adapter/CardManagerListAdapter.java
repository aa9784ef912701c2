package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.mvc.controller.CardItemListeners;
import com.galvalio.pay.mvc.view.CardManagerCitizenCardItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The card manager's citizen card rows: card picture, name and card number. A tap on a row
 * reports its card to the listener.
 */
public class CardManagerListAdapter extends BaseListAdapter<CitizenCardListModel.CardInfo> {

    private final CardItemListeners.OnCardItemClickListener cardClickListener;

    public CardManagerListAdapter(CardItemListeners.OnCardItemClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return CardManagerCitizenCardItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CardBinder();
    }

    private class CardBinder extends BaseBinder<CardManagerCitizenCardItemView, CitizenCardListModel.CardInfo> {

        @Override
        public void bind(CardManagerCitizenCardItemView view, final CitizenCardListModel.CardInfo card) {
            if (card == null) {
                return;
            }
            if (view.getCardName() != null) {
                view.getCardName().setText(card.getName());
            }
            if (view.getTcardNum() != null) {
                view.getTcardNum().setText(card.getTcardNo());
            }
            if (view.getCategoryCardImg() != null && !TextUtils.isEmpty(card.getSmallCardImgUrl())) {
                Glide.with(view.getContext()).load(card.getSmallCardImgUrl()).into(view.getCategoryCardImg());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardClickListener != null) {
                        cardClickListener.onCardItemClick(card);
                    }
                }
            });
        }
    }
}
