package com.galvalio.pay.mvc.controller;

import com.galvalio.pay.model.CitizenCardListModel;

/**
 * Listeners of the card manager's citizen card rows.
 */
public final class CardItemListeners {

    private CardItemListeners() {
    }

    public interface OnCardItemClickListener {
        void onCardItemClick(CitizenCardListModel.CardInfo cardInfo);
    }
}
