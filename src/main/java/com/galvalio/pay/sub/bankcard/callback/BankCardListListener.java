package com.galvalio.pay.sub.bankcard.callback;

import com.galvalio.o2o.business.pay.model.MyBankListModel;

import java.util.List;

/**
 * Told by BankCardCache whenever its cached card list is replaced.
 */
public interface BankCardListListener {

    void onBankCardsChanged(List<MyBankListModel.Data> bankCards);
}
