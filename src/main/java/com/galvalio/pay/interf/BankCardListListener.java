package com.galvalio.pay.interf;

import com.galvalio.pay.model.MyBankListResultModel;

import java.util.List;

/**
 * Told the user's bank cards whenever BankCardManager loads them again. A page overrides the
 * method under the name it uses; each passes on to the next by default.
 */
public interface BankCardListListener {

    default void onBankCardsLoaded(List<MyBankListResultModel.MyBankCard> cards) {
        onBankCardListLoaded(cards);
    }

    default void onBankCardListLoaded(List<MyBankListResultModel.MyBankCard> cards) {
        onCardsChanged(cards);
    }

    default void onCardsChanged(List<MyBankListResultModel.MyBankCard> cards) {
        onBankCardListChanged(cards);
    }

    default void onBankCardListChanged(List<MyBankListResultModel.MyBankCard> cards) {
        onBankCardsUpdated(cards);
    }

    default void onBankCardsUpdated(List<MyBankListResultModel.MyBankCard> cards) {
    }
}
