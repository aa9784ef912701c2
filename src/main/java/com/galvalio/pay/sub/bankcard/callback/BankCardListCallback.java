/*
 * Lets an implementer supply only onBankCardsReceived. The default onBankCardsChanged inherited
 * from BankCardListListener forwards each changed list to it unchanged.
 */
package com.galvalio.pay.sub.bankcard.callback;

import com.galvalio.o2o.business.pay.model.MyBankListModel;

import java.util.List;

/**
 * 收到银行卡列表
 */

public interface BankCardListCallback extends BankCardListListener {
    void onBankCardsReceived(List<MyBankListModel.Data> list);

    @Override
    default void onBankCardsChanged(List<MyBankListModel.Data> bankCards) {
        onBankCardsReceived(bankCards);
    }
}
