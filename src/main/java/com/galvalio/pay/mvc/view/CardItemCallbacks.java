package com.galvalio.pay.mvc.view;

import com.galvalio.pay.model.CitizenCardListModel;

/**
 * Callbacks of the citizen card rows (CitizenCardItemView).
 */
public final class CardItemCallbacks {

    private CardItemCallbacks() {
    }

    /**
     * Told which card a row, or one of its buttons, was tapped for.
     */
    public interface CardItemClickListener {
        void onItemClick(CitizenCardListModel.CardInfo data);
    }
}
